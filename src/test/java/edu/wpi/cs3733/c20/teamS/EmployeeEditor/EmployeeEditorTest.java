/*
 * Drives the employee editor through its screens on the JavaFX thread and checks both the table
 * and what GiftRequest reads back from the database. Each test starts the service, fires the
 * landing screen's Employees button and takes the table by its fx:id. Rows are found by a first
 * name the test itself added, not by row index, because the database assigns the ids. Every window
 * is closed after each test.
 */
package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

import static edu.wpi.cs3733.c20.teamS.Fx.button;
import static edu.wpi.cs3733.c20.teamS.Fx.node;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.wpi.cs3733.c20.teamS.Fx;
import edu.wpi.cs3733.c20.teamS.GiftRequest;
import edu.wpi.cs3733.c20.teamS.apiDatabase.EmployeeData;

import javafx.event.Event;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The employee editor, opened from the landing screen's Employees button. */
class EmployeeEditorTest {
  private final GiftRequest gifts = new GiftRequest();

  @AfterEach
  void closeWindows() throws Exception {
    Fx.closeAll();
  }

  private TableView<EmployeeData> openEditor() throws Exception {
    // Fx.run waits until the step has finished, so the landing window exists before the Employees
    // button is looked up.
    Fx.run(() -> gifts.run(0, 0, 400, 300, "", "DEST1"));
    Fx.run(() -> button("Employees").fire());
    return Fx.call(() -> node("employeeTable"));
  }

  /**
   * Returns the first row whose first name matches, or null when none does; the delete test relies
   * on that null.
   */
  private static EmployeeData row(TableView<EmployeeData> table, String firstName) {
    return table.getItems().stream()
        .filter(e -> firstName.equals(e.getFirstName()))
        .findFirst()
        .orElse(null);
  }

  @Test
  void editorListsTheEmployees() throws Exception {
    gifts.addEmployee(new EmployeeData("Listed", "Person"));
    TableView<EmployeeData> table = openEditor();
    EmployeeData listed = Fx.call(() -> row(table, "Listed"));
    // The table is expected to hold every stored employee, so its row count must equal what
    // getAllEmployees returns.
    assertEquals(gifts.getAllEmployees().size(), Fx.call(() -> table.getItems().size()));
    // Columns are read by index: 0 holds the id, 1 the first name and 2 the last name, the same 1
    // and 2 that commit uses.
    assertEquals(
        listed.getEmployeeID(), Fx.call(() -> table.getColumns().get(0).getCellData(listed)));
    assertEquals("Listed", Fx.call(() -> table.getColumns().get(1).getCellData(listed)));
    assertEquals("Person", Fx.call(() -> table.getColumns().get(2).getCellData(listed)));
  }

  @Test
  void committedNameEditsAreSaved() throws Exception {
    gifts.addEmployee(new EmployeeData("Edit", "Me"));
    TableView<EmployeeData> table = openEditor();
    EmployeeData employee = Fx.call(() -> row(table, "Edit"));
    commit(table, 1, employee, "Edited");
    commit(table, 2, employee, "Saved");
    // Read back through GiftRequest rather than the table, so the check shows the commit reached
    // the database.
    EmployeeData saved = gifts.getEmployeeFromID(employee.getEmployeeID());
    assertEquals("Edited", saved.getFirstName());
    assertEquals("Saved", saved.getLastName());
  }

  /** Commits a value into a name cell, as the cell's text field does on Enter. */
  @SuppressWarnings("unchecked")
  private static void commit(
      TableView<EmployeeData> table, int column, EmployeeData employee, String value)
      throws Exception {
    // Builds the same CellEditEvent a text-field cell fires on Enter and sends it to the column,
    // so the column's commit handler runs without an edit being started in the UI.
    Fx.run(
        () -> {
          TableColumn<EmployeeData, String> names =
              (TableColumn<EmployeeData, String>) table.getColumns().get(column);
          TablePosition<EmployeeData, String> cell =
              new TablePosition<>(table, table.getItems().indexOf(employee), names);
          Event.fireEvent(
              names,
              new TableColumn.CellEditEvent<>(table, cell, TableColumn.editCommitEvent(), value));
        });
  }

  @Test
  void deleteRemovesTheSelectedEmployee() throws Exception {
    gifts.addEmployee(new EmployeeData("Delete", "Me"));
    TableView<EmployeeData> table = openEditor();
    int id = Fx.call(() -> row(table, "Delete").getEmployeeID());
    // The row is selected before Delete fires, since the test expects the selected row to be the
    // one removed.
    Fx.run(() -> table.getSelectionModel().select(row(table, "Delete")));
    Fx.run(() -> button("Delete").fire());
    assertNull(Fx.call(() -> row(table, "Delete")));
    // The id was read before deleting because the row can no longer be found by name afterwards.
    assertNull(gifts.getEmployeeFromID(id));
  }

  @Test
  void addedEmployeeAppearsInTableAndDatabase() throws Exception {
    TableView<EmployeeData> table = openEditor();
    Fx.run(() -> button("Add").fire());
    Fx.run(() -> ((TextField) node("firstNameField")).setText("Added"));
    Fx.run(() -> ((TextField) node("lastNameField")).setText("Person"));
    Fx.run(() -> button("OK").fire());
    // No showing window may still hold firstNameField, which shows the add dialog closed after OK.
    assertFalse(
        Fx.call(() -> Fx.windows().stream().anyMatch(w -> w.getScene().lookup("#firstNameField") != null)));
    assertEquals("Person", Fx.call(() -> row(table, "Added").getLastName()));
    assertTrue(gifts.getAllEmployees().stream().anyMatch(e -> "Added".equals(e.getFirstName())));
  }

  @Test
  void addDialogCancelAddsNobody() throws Exception {
    TableView<EmployeeData> table = openEditor();
    int before = gifts.getAllEmployees().size();
    Fx.run(() -> button("Add").fire());
    Fx.run(() -> ((TextField) node("firstNameField")).setText("Cancelled"));
    Fx.run(() -> button("Cancel").fire());
    // Cancel in the add dialog closes only the dialog; the editor window stays showing and nothing
    // is stored.
    assertTrue(Fx.call(() -> table.getScene().getWindow().isShowing()));
    assertEquals(before, gifts.getAllEmployees().size());
  }

  @Test
  void cancelClosesTheEditor() throws Exception {
    TableView<EmployeeData> table = openEditor();
    // button() searches the newest window first, so this Cancel is the editor's.
    Fx.run(() -> button("Cancel").fire());
    assertFalse(Fx.call(() -> table.getScene().getWindow().isShowing()));
  }
}
