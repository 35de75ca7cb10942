/*
 * Backs the add-employee dialog: OK sends the two typed names to the database as a new employee,
 * asks the editing controller that opened the dialog to reload, then closes the window, and Cancel
 * only closes it.
 */
package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

import com.jfoenix.controls.JFXButton;

import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.EmployeeData;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

/**
 * Controller for the add-employee dialog. OK adds the employee and refreshes the editor's table;
 * both buttons close the dialog.
 */
public class AddEmployeeScreenController {

    @FXML
    private TextField firstNameField;

    @FXML
    private TextField lastNameField;

    @FXML
    private JFXButton cancelButton;

    private final EmployeeEditingScreenController editor;

    public AddEmployeeScreenController(EmployeeEditingScreenController editor) {
        this.editor = editor;
    }

    @FXML
    void onOKClicked() {
        new APIDatabaseController()
                .addEmployee(new EmployeeData(firstNameField.getText(), lastNameField.getText()));
        // Reloads after the add so the editor's table picks up the new row, whose id is set by the
        // database.
        editor.update();
        // Closing reuses the cancel path, which takes the window from cancelButton's scene.
        onCancelClicked();
    }

    @FXML
    void onCancelClicked() {
        Stage toClose = (Stage) cancelButton.getScene().getWindow();
        toClose.close();
    }
}
