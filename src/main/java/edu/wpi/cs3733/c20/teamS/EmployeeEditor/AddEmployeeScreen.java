package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

/**
 * Dialog for adding an employee; filled in by the employee-editor work.
 */
public class AddEmployeeScreen {
    public static void showDialog(EmployeeEditingScreenController editor) {}
}
