package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Modal window that takes a first and a last name and adds that employee, then refreshes the
 * employee table it was opened from.
 */
public class AddEmployeeScreen {

    private Stage stage;
    private Scene scene;

    public AddEmployeeScreen(EmployeeEditingScreenController editor) {
        stage = new Stage();
        stage.initModality(Modality.APPLICATION_MODAL);
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/AddEmployeeScreen.fxml"));
        // The factory hands the editing controller on, so the new row can be shown after adding.
        loader.setControllerFactory(c -> new AddEmployeeScreenController(editor));
        try {
            Parent root = loader.load();
            scene = new Scene(root);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    private void show() {
        stage.setScene(scene);
        stage.show();
    }

    public static void showDialog(EmployeeEditingScreenController editor) {
        AddEmployeeScreen screen = new AddEmployeeScreen(editor);
        screen.show();
    }
}
