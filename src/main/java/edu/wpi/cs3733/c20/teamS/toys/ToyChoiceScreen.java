/*
 * Builds the toy selection window. It loads the layout through a controller factory so that each
 * ToyChoiceController gets the destination and has its completion events subscribed before use.
 * Any completion event closes the stage, whatever its result. A failed layout load is rethrown as
 * a RuntimeException, so the constructor either yields a ready scene or throws. show then places
 * that scene on the stage and displays it un-maximized.
 */
package edu.wpi.cs3733.c20.teamS.toys;

import edu.wpi.cs3733.c20.teamS.DialogEvent;
import edu.wpi.cs3733.c20.teamS.DialogResult;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ToyChoiceScreen {
    private final Stage stage = new Stage();
    private final Scene scene;
    private final PublishSubject<DialogEvent<ToyChoiceRequest>> subject = PublishSubject.create();


    public ToyChoiceScreen(String destNode) {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/ToyChoice.fxml"));
        // The factory ignores the class FXMLLoader asks for and always returns a new
        // ToyChoiceController, so the layout must name a controller this can satisfy.
        loader.setControllerFactory(
                aClass -> {
                    ToyChoiceController controller = new ToyChoiceController(destNode);
                    controller
                            .dialogCompleted()
                            .subscribe(
                                    next -> {
                                        if (next.result() == DialogResult.OK){

                                        }
                                        // Runs for OK and for any other result alike, so every
                                        // completion event closes the window.
                                        stage.close();

                                    });

                    return controller;
                });
        try {
            Parent container = loader.load();
            scene = new Scene(container);

        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void show() {
        stage.setScene(scene);
        stage.setMaximized(false);
        stage.show();
    }

}
