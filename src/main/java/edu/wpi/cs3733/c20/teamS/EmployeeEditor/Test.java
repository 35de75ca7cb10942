/*
 * Runs the employee editor as a standalone JavaFX application, building a database controller
 * first; the primary stage stays unused.
 */
package edu.wpi.cs3733.c20.teamS.EmployeeEditor;

import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;

import javafx.application.Application;
import javafx.stage.Stage;

public class Test extends Application {
    @Override
    public void start(Stage primaryStage) throws Exception {
        new APIDatabaseController();
        EmployeeEditingScreen.showDialog();
    }
}
