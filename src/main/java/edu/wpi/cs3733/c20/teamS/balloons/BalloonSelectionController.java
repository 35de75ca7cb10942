/*
 * Drives the balloon picking view. A toggle group of radio buttons, labeled by balloon kind,
 * updates a preview image and a price label as the choice changes. The next button maps the
 * selected button's text to a Balloons constant and opens checkout with it and the destination
 * node. The back button returns to the landing screen in the same window, carrying the destination
 * node along unchanged. initialize needs the FXML-injected group, pane and label, so it only works
 * after injection.
 */
package edu.wpi.cs3733.c20.teamS.balloons;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXRadioButton;

import edu.wpi.cs3733.c20.teamS.CheckoutScreen;
import edu.wpi.cs3733.c20.teamS.DialogEvent;
import edu.wpi.cs3733.c20.teamS.LandingScreen;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class BalloonSelectionController implements Initializable {

    /**
     * Handed out through dialogCompleted typed as a plain Observable, so subscribers can listen
     * but cannot emit into the subject.
     */
    private final PublishSubject<DialogEvent<Balloons>> dialogCompleted_ = PublishSubject.create();
    @FXML
    private JFXButton backButton;
    @FXML
    private JFXButton nextButton;
    @FXML
    private ToggleGroup size;
    @FXML
    private Pane visual;
    @FXML
    private Label priceLabel;
    /**
     * Destination node id, set once by the constructor and forwarded to whichever screen opens
     * next.
     */
    private String destNode;

    public BalloonSelectionController(String destNode) {
        this.destNode = destNode;
    }

    @FXML
    void onNextButton() {
        // Reads the toggle at click time, so the item ordered comes from the same button whose
        // price is on screen.
        Balloons selected = getBalloonSelection(size);
        CheckoutScreen screen = new CheckoutScreen(selected, destNode);
        screen.show();
    }

    /**
     * Matches the button's visible text exactly and case-sensitively against the FXML labels; e.g.
     * "Red" gives RED, while any unmatched text reaches the default branch and yields null.
     */
    private Balloons getBalloonSelection(ToggleGroup group) {
        String selection = ((JFXRadioButton) group.getSelectedToggle()).getText();
        switch (selection) {
            case "Assorted":
                return Balloons.ASSORTED;
            case "Red":
                return Balloons.RED;
            case "Blue":
                return Balloons.BLUE;
            case "Animals":
                return Balloons.ANIMALS;
            default:
                return null;
        }
    }

    public Observable<DialogEvent<Balloons>> dialogCompleted() {
        return dialogCompleted_;
    }

    @FXML
    private void onBackClicked(ActionEvent event) {
        // Finds the current stage through the price label's scene, so the landing screen replaces
        // this view instead of opening a new window.
        LandingScreen screen = new LandingScreen((Stage) priceLabel.getScene().getWindow(), destNode);
        screen.show();
    }


    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The listener below runs only on selection changes, so this gives the label a value at
        // load; with ASSORTED at 10.99 it reads "$10.99".
        priceLabel.setText("$" + Balloons.ASSORTED.getOrderTotal());
        size.selectedToggleProperty()
                .addListener(
                        (ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) -> {
                            // The cast assumes every toggle in the group is a JFXRadioButton.
                            JFXRadioButton button = (JFXRadioButton) newValue;
                            switch (button.getText()) {
                                case ("Assorted"):
                                    // Each case points the preview pane's CSS background at that
                                    // kind's frame image, scaled with contain to fit, and shows
                                    // the matching price; text with no case leaves both unchanged.
                                    visual.setStyle("-fx-background-image: url(/images/balloons/assortedBalloonsFrame.png);-fx-background-position: center center;-fx-background-repeat: stretch;-fx-background-size: contain;");
                                    priceLabel.setText("$" + Balloons.ASSORTED.getOrderTotal());
                                    break;
                                case ("Blue"):
                                    visual.setStyle("-fx-background-image: url(/images/balloons/blueBalloonsFrame.png);-fx-background-position: center center;-fx-background-repeat: stretch;-fx-background-size: contain;");
                                    priceLabel.setText("$" + Balloons.BLUE.getOrderTotal());
                                    break;
                                case ("Red"):
                                    visual.setStyle("-fx-background-image: url(/images/balloons/redBalloonsFrame.png);-fx-background-position: center center;-fx-background-repeat: stretch;-fx-background-size: contain;");
                                    priceLabel.setText("$" + Balloons.RED.getOrderTotal());
                                    break;
                                case ("Animals"):
                                    visual.setStyle("-fx-background-image: url(/images/balloons/balloonAnimalsFrame.png);-fx-background-position: center center;-fx-background-repeat: stretch;-fx-background-size: contain;");
                                    priceLabel.setText("$" + Balloons.ANIMALS.getOrderTotal());
                            }
                        });
    }
}
