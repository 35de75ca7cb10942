package edu.wpi.cs3733.c20.teamS;

import javafx.stage.Stage;

public class GiftApp {

  /**
   * args must hold x, y, width, length, css path and destination node, in that order. A missing or
   * non-numeric entry throws.
   */
  public static void start(Stage primaryStage, String[] args) throws Exception {

    System.out.println("Start of application launch");
    //Taking in arguments
    int xcoord = Integer.parseInt(args[0]);
    int ycoord = Integer.parseInt(args[1]);
    int windowWidth = Integer.parseInt(args[2]);
    int windowLength = Integer.parseInt(args[3]);
    String cssPath = args[4];
    String destNodeID = args[5];

    primaryStage.setX(xcoord);
    primaryStage.setY(ycoord);

    System.out.println("about to open screen");


    // The landing screen shows the positioned stage from its constructor, so no reference is kept.
    new LandingScreen(primaryStage, windowWidth, windowLength, cssPath, destNodeID);


  }

}
