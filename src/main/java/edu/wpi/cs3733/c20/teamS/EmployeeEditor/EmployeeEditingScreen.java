/*
 * Opens the employee editing window: the constructor loads the FXML layout into a scene on a new
 * application-modal stage, and showDialog builds a fresh instance each call and shows it.
 */
package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class EmployeeEditingScreen {

    private Stage stage;
    private Scene scene;

    public EmployeeEditingScreen() {
        stage = new Stage();
        stage.initModality(Modality.APPLICATION_MODAL);
        FXMLLoader loader =
                new FXMLLoader(getClass().getResource("/FXML/EmployeeEditingScreenAPI.fxml"));
        // Any controller class the FXML asks for gets a new EmployeeEditingScreenController.
        loader.setControllerFactory(c -> new EmployeeEditingScreenController());
        try {
            Parent root = loader.load();
            scene = new Scene(root);
        } catch (IOException ex) {
            // A missing or unreadable layout becomes an unchecked exception, so the constructor
            // needs no throws clause.
            throw new RuntimeException(ex);
        }
    }

    private void show() {
        stage.setScene(scene);
        stage.show();
    }

    public static void showDialog() {
        EmployeeEditingScreen screen = new EmployeeEditingScreen();
        screen.show();
    }
}
