/*
 * Builds the balloon selection scene once from its FXML file and shows it maximized in the given
 * stage. A controller factory replaces default construction so the controller can receive the
 * destination node. The factory also subscribes to the controller's completion stream, so any
 * completion event closes the stage. Load failures surface from the constructor as unchecked
 * exceptions.
 */
package edu.wpi.cs3733.c20.teamS.balloons;

import edu.wpi.cs3733.c20.teamS.DialogEvent;
import edu.wpi.cs3733.c20.teamS.DialogResult;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public final class BalloonSelectionScreen {

    private final Stage stage;
    private final Scene scene;
    private final PublishSubject<DialogEvent<Balloons>> subject;


    public BalloonSelectionScreen(Stage stage, String destNode) {
        this.stage = stage;
        subject = PublishSubject.create();

        final FXMLLoader loader =
                new FXMLLoader(getClass().getResource("/FXML/BalloonSelectionScreen.fxml"));
        // The factory ignores the requested class and returns a new BalloonSelectionController
        // each time it is called.
        loader.setControllerFactory(
                controllerClass -> {
                    final BalloonSelectionController controller =
                            new BalloonSelectionController(destNode);
                    controller
                            .dialogCompleted()
                            .subscribe(
                                    next -> {
                                        if (next.result() == DialogResult.OK) {
                                        }
                                        // Runs for every event, whatever its result.
                                        stage.close();
                                    });
                    return controller;
                });

        try {
            Parent root = loader.load();
            scene = new Scene(root);
        } catch (IOException ex) {
            // Wrapping the checked IOException keeps the final scene field definitely assigned and
            // spares callers a throws clause.
            throw new RuntimeException(ex);
        }
    }

    public void show() {
        stage.setScene(scene);
        stage.setMaximized(true);
        stage.show();
    }

}
