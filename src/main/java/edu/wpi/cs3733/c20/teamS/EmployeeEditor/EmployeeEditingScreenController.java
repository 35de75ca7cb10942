/*
 * Shows every employee from the database in a table and keeps table and database in step.
 * initialize creates the shared employees list, fills it through update, binds columns to
 * EmployeeData properties, and makes the first- and last-name columns editable, writing each
 * committed edit back through updateEmployee. Delete removes selected rows by ID and reloads after
 * each one. Add opens AddEmployeeScreen with this controller, and cancel closes whichever window
 * holds the cancel button.
 */
package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

import com.jfoenix.controls.JFXButton;

import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.EmployeeData;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.stage.Stage;

public class EmployeeEditingScreenController implements Initializable {

    @FXML
    private TableView<EmployeeData> employeeTable;

    @FXML
    private JFXButton cancelButton;

    @FXML
    private JFXButton showCapabilitiesButton;

    @FXML private TableColumn<EmployeeData, Integer> employeeIDCol;

    @FXML
    private TableColumn<EmployeeData, String> usernameCol;

    @FXML
    private TableColumn<EmployeeData, String> passwordCol;

    @FXML
    private TableColumn<EmployeeData, Integer> accessLevelCol;

    @FXML private TableColumn<EmployeeData, String> firstNameCol;

    @FXML private TableColumn<EmployeeData, String> lastNameCol;

    @FXML
    private TableColumn<EmployeeData, String> phoneNumberCol;

    /**
     * The table is bound to this list once, so update must empty and refill this same list rather
     * than replace it.
     */
    private ObservableList<EmployeeData> employees;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Must exist before update runs, since update clears and fills this list.
        employees = FXCollections.observableArrayList();
        update();
        APIDatabaseController dbController = new APIDatabaseController();
        // PropertyValueFactory finds, by reflection, a property or getter matching the name, such
        // as getEmployeeID for "EmployeeID".
        employeeIDCol.setCellValueFactory(new PropertyValueFactory<>("EmployeeID"));
        firstNameCol.setCellValueFactory(new PropertyValueFactory<>("FirstName"));
        firstNameCol.setCellFactory(TextFieldTableCell.forTableColumn());
        // On commit, the edited row is looked up by its table row index, its first name is set,
        // and the whole record is written back to the database.
        firstNameCol.setOnEditCommit(t -> {t.getTableView().getItems().get(t.getTablePosition().getRow()).setFirstName(t.getNewValue());
                                            dbController.updateEmployee(t.getTableView().getItems().get(t.getTablePosition().getRow()));});
        lastNameCol.setCellValueFactory(new PropertyValueFactory<>("LastName"));
        lastNameCol.setCellFactory(TextFieldTableCell.forTableColumn());
        // Same pattern as the first-name column, applied to the last name.
        lastNameCol.setOnEditCommit(t -> {t.getTableView().getItems().get(t.getTablePosition().getRow()).setLastName(t.getNewValue());
                                            dbController.updateEmployee(t.getTableView().getItems().get(t.getTablePosition().getRow()));});
        employeeTable.setItems(employees);
    }

    @FXML
    void onDeleteClicked() {
        // Each selected employee is deleted by ID, and the table is reloaded from the database
        // after each delete. The selection is copied first, since each reload clears it.
        ObservableList<EmployeeData> selected = FXCollections.observableArrayList(employeeTable.getSelectionModel().getSelectedItems());
        APIDatabaseController dbc = new APIDatabaseController();
        for(EmployeeData employee : selected) {
            dbc.removeEmployee(employee.getEmployeeID());
            update();
        }
    }

    @FXML
    void onAddClicked() {
        // The table is not reloaded here; the add dialog receives this controller instead.
        AddEmployeeScreen.showDialog(this);
    }

    @FXML
    void onCancelClicked() {
        // The stage is found through the cancel button's scene, so no stage reference needs to be
        // stored.
        Stage toClose = (Stage) cancelButton.getScene().getWindow();
        toClose.close();
    }

    public void update() {
        APIDatabaseController dbController = new APIDatabaseController();
        // removeAll with the list itself empties it in place, keeping the table's binding.
        employees.removeAll(employees);
        employees.addAll(dbController.getAllEmployeeData());
    }
}
