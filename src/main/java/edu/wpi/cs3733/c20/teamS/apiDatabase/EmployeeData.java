package edu.wpi.cs3733.c20.teamS.apiDatabase;

/**
 * Holder for one EMPLOYEES row. The employee table reads EmployeeID, FirstName and LastName through
 * these getters.
 */
public class EmployeeData {
    private int employeeID;
    private String firstName;
    private String lastName;

    /**
     * Constructor for a new employee: employeeID stays 0, since addEmployee does not send it and
     * the database assigns it.
     */
    public EmployeeData(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public EmployeeData(int employeeID, String firstName, String lastName) {
        this.employeeID = employeeID;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
