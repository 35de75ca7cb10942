/*
 * Builds the chocolate-selection window. The constructor loads ChocolateChoice.fxml with a
 * controller factory that creates a ChocolateBox of the requested size and a
 * ChocolateChoiceController bound to that box and the destination, and keeps the resulting Scene.
 * show() then places the scene on this object's own Stage, so nothing appears until show is
 * called.
 */
package edu.wpi.cs3733.c20.teamS.chocolates;

import edu.wpi.cs3733.c20.teamS.DialogEvent;
import edu.wpi.cs3733.c20.teamS.DialogResult;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ChocolateChoiceScreen {

  private final Stage stage = new Stage();
  private final Scene scene;
  private final PublishSubject<DialogEvent<ChocolateChoiceRequest>> subject =
      PublishSubject.create();

  public ChocolateChoiceScreen(BoxSize boxSize, String destNode) {
    FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/ChocolateChoice.fxml"));
    // The loader calls this factory for the controller named in the FXML. The requested class is
    // ignored, and this controller is returned for it.
    loader.setControllerFactory(
        // controllerClass is the controller type requested by the loader
        controllerClass -> {
          // Override the controller factory to use a non-default constructor
          ChocolateBox box = ChocolateBox.makeSmallBox();
          switch (boxSize) {
            case MEDIUM:
              box = ChocolateBox.makeMediumBox();
              break;
            case LARGE:
              box = ChocolateBox.makeLargeBox();
              break;
          }

          ChocolateChoiceController controller = new ChocolateChoiceController(box, destNode);

          controller
              .dialogCompleted()
              .subscribe(
                  next -> {
                    if (next.result() == DialogResult.OK) {}
                  });

          return controller;
        });
    try {
      Parent root = loader.load();
      scene = new Scene(root);
    } catch (IOException ex) {
      // Wraps the checked load failure, so a missing or broken FXML surfaces as an unchecked
      // exception from the constructor.
      throw new RuntimeException(ex);
    }
  }

  public void show() {
    stage.setScene(scene);
    stage.setMaximized(false);
    stage.show();
  }
}
