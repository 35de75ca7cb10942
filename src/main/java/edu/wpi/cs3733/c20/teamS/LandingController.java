/*
 * Handles the gift landing screen and holds the destination node that every gift screen it opens
 * receives. The three gift buttons share one handler, which picks a screen from the clicked
 * button's text. A separate handler opens the employee editing dialog.
 */
package edu.wpi.cs3733.c20.teamS;

import com.jfoenix.controls.JFXButton;

import edu.wpi.cs3733.c20.teamS.EmployeeEditor.EmployeeEditingScreen;
import edu.wpi.cs3733.c20.teamS.balloons.BalloonSelectionScreen;
import edu.wpi.cs3733.c20.teamS.chocolates.ChocolateBoxScreen;
import edu.wpi.cs3733.c20.teamS.toys.ToyChoiceScreen;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.stage.Stage;

public class LandingController implements Initializable {

  private String destNode;

  @FXML
  JFXButton chocolateGiftButton;

  @FXML
  JFXButton balloonGiftButton;

  @FXML
  JFXButton toyGiftButton;

  public LandingController(String destNode) {
    this.destNode = destNode;
  }

  @FXML
  public void onSelectionClicked(ActionEvent e) {
    // The event source must be a JFXButton inside a Stage window, or these casts throw a
    // ClassCastException.
    JFXButton sender = (JFXButton) e.getSource();
    Stage stage = (Stage) sender.getScene().getWindow();

    // The match uses the visible label, so the FXML button text must stay exactly as these
    // strings, and any other text does nothing.
    switch (sender.getText()) {
      case "Chocolates >":
        // The chocolate and balloon screens receive the current stage, whereas the toy screen is
        // built without one.
        openChocolateWindow(stage);
        break;
      case "Balloons >":
        openBalloonWindow(stage);
        break;
      case "Toys >":
        openToysWindow();
        break;
      default:
        break;
    }
  }

  @FXML
  public void openEmployees(ActionEvent e) {
    EmployeeEditingScreen employeeList = new EmployeeEditingScreen();
    employeeList.showDialog();
  }

  private void openChocolateWindow(Stage stage) {
    ChocolateBoxScreen screen = new ChocolateBoxScreen(stage, destNode);
    screen.show();
  }

  private void openBalloonWindow(Stage stage) {
    BalloonSelectionScreen screen = new BalloonSelectionScreen(stage, destNode);
    screen.show();
  }

  private void openToysWindow() {
    ToyChoiceScreen screen = new ToyChoiceScreen(destNode);
    screen.show();
  }

  @Override
  public void initialize(URL location, ResourceBundle resources) {
    chocolateGiftButton.setPadding(Insets.EMPTY);
    balloonGiftButton.setPadding(Insets.EMPTY);
    toyGiftButton.setPadding(Insets.EMPTY);
  }
}
