/*
 * Controls the chocolate box size view. Choosing a size radio button swaps the preview image. The
 * next button converts the selected button's text to a BoxSize and opens the chocolate choice
 * screen for that size, passing along the destination node. The back button returns to the landing
 * screen in the same stage. initialize attaches the preview listener and needs the FXML-injected
 * toggle group and pane, so it only works after injection.
 */
package edu.wpi.cs3733.c20.teamS.chocolates;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXRadioButton;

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
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class ChocolateBoxController implements Initializable {

    /**
     * Exposed through dialogCompleted as a plain Observable, so subscribers can listen but cannot
     * emit into the subject.
     */
    private final PublishSubject<DialogEvent<ChocolateBox>> dialogCompleted_ = PublishSubject.create();
    @FXML
    private JFXButton backButton;
    @FXML
    private JFXButton nextButton;
    @FXML
    private ToggleGroup size;
    @FXML
    private Pane visual;
    /**
     * Destination node id, set by the constructor and forwarded to the choice screen or the
     * landing screen.
     */
    private String destNode;

    public ChocolateBoxController(String destNode) {
        this.destNode = destNode;
    }

    private void chocolateChoiceScreen(BoxSize size) {
        ChocolateChoiceScreen screen = new ChocolateChoiceScreen(size, this.destNode);
        screen.show();
    }

    @FXML
    void onNextButton() {
        // Unlike the balloon mapping, unmatched text falls back to SMALL rather than null, so
        // "Small" and any other label both give SMALL.
        String selection = ((JFXRadioButton) this.size.getSelectedToggle()).getText();
        BoxSize size;
        switch (selection) {
            case "Medium":
                size = BoxSize.MEDIUM;
                break;
            case "Large":
                size = BoxSize.LARGE;
                break;
            default:
                size = BoxSize.SMALL;
                break;
        }
        chocolateChoiceScreen(size);
    }

    public Observable<DialogEvent<ChocolateBox>> dialogCompleted() {
        return dialogCompleted_;
    }

    @FXML
    private void onBackClicked(ActionEvent event) {
        // Finds the current stage through the preview pane's scene, so the landing screen takes
        // over this window.
        LandingScreen screen = new LandingScreen((Stage) visual.getScene().getWindow(), destNode);
        screen.show();
    }


    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The listener fires only on changes, so the preview keeps whatever the FXML defines until
        // the first new selection.
        size.selectedToggleProperty()
                .addListener(
                        (ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) -> {
                            // The cast assumes every toggle in the group is a JFXRadioButton.
                            JFXRadioButton button = (JFXRadioButton) newValue;
                            switch (button.getText()) {
                                case ("Small"):
                                    // Each case points the preview pane's CSS background at that
                                    // size's image, centered; text with no case leaves the
                                    // previous image in place.
                                    visual.setStyle("-fx-background-image: url(/images/boxSizes/smallChocolate.png);-fx-background-position: center center;-fx-background-repeat: stretch;");
                                    break;
                                case ("Medium"):
                                    visual.setStyle("-fx-background-image: url(/images/boxSizes/mediumChocolate.png);-fx-background-position: center center;-fx-background-repeat: stretch;");
                                    break;
                                case ("Large"):
                                    visual.setStyle("-fx-background-image: url(/images/boxSizes/largeChocolate.png);-fx-background-position: center center;-fx-background-repeat: stretch;");
                                    break;
                            }
                        });
    }
}
