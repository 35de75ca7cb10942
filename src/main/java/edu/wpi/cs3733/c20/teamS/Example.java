package edu.wpi.cs3733.c20.teamS;

import edu.wpi.cs3733.c20.teamS.Exceptions.ServiceException;

import javafx.application.Platform;

/**
 * Plays the calling program's part: starts JavaFX and runs the gift service on its thread, with a
 * position, a size, a stylesheet and a destination node.
 */
public class Example {
  public static void main(String[] args) {
    Platform.startup(
        () -> {
          try {
            String css = Example.class.getResource("/com/jfoenix/assets/css/jfoenix-design.css").toExternalForm();
            new GiftRequest().run(100, 100, 1024, 768, css, "DEST00101");
          } catch (ServiceException e) {
            e.printStackTrace();
            Platform.runLater(Platform::exit);
          }
        });
  }
}
