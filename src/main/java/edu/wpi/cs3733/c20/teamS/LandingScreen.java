/*
 * Loads the gift landing FXML with a LandingController bound to the destination node, and keeps
 * the resulting scene for a given stage. The short constructor only prepares the scene and leaves
 * display to show, which always maximizes the window. The longer constructor sizes the scene,
 * attaches the CSS stylesheet and displays the stage at once.
 */
package edu.wpi.cs3733.c20.teamS;

import edu.wpi.cs3733.c20.teamS.Exceptions.ServiceException;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderData;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class LandingScreen {
  private final Stage stage;
  private final Scene scene;
  private final PublishSubject<DialogEvent<OrderData>> subject;

  public LandingScreen(Stage stage, String destNodeID) {
    this.stage = stage;
    this.subject = PublishSubject.create();
    FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/GiftLandingScreen.fxml"));

    loader.setControllerFactory(type -> new LandingController(destNodeID));

    try {
      Parent root = loader.load();
      this.scene = new Scene(root);
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Shows the given stage before returning. A 0 x 0 size maximizes the window.
   */
  public LandingScreen(Stage stage, int width, int length, String cssPath, String destNodeID)
      throws ServiceException {
    this.stage = stage;
    FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/GiftLandingScreen.fxml"));
    loader.setControllerFactory(type -> new LandingController(destNodeID));

    try {
      Parent root = loader.load();
      scene = new Scene(root, width, length);

    } catch (IOException ex) {
      System.out.println("Failed to load FXML");
      throw new RuntimeException(ex);
    }
    try {
      // Any failure while adding the stylesheet is rethrown as a ServiceException carrying the
      // cause's message.
      scene.getStylesheets().add(cssPath);

    } catch (Exception e) {
      throw new ServiceException("Failed to add .css stylesheet\n" + e.getMessage());
    }

    this.stage.setScene(scene);
    // A size of 0 x 0 means the window is shown maximized
    if (length == width && length == 0) {
      stage.setMaximized(true);
    }
    this.subject = PublishSubject.create();

    this.stage.show();
  }

  public void show() {
    stage.setScene(scene);
    // Clearing the flag first makes the maximized property change, so the stage maximizes again
    // even if it was already marked maximized.
    stage.setMaximized(false);
    stage.setMaximized(true);
    stage.show();
  }
}
