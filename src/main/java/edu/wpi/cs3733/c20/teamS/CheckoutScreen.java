/*
 * Builds the checkout window for one gift order and reacts to the dialog's result. The controller
 * factory creates the CheckoutController and subscribes to its events. An OK result stores the
 * order through APIDatabaseController and closes the window, while a cancel closes it and may
 * reopen the choice screen for that gift type. The FXML is loaded in the constructor, but the
 * window only appears once show is called.
 */
package edu.wpi.cs3733.c20.teamS;

import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderData;
import edu.wpi.cs3733.c20.teamS.chocolates.BoxSize;
import edu.wpi.cs3733.c20.teamS.chocolates.ChocolateChoiceScreen;
import edu.wpi.cs3733.c20.teamS.toys.ToyChoiceScreen;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class CheckoutScreen {
    private final Stage stage = new Stage();
    private final Scene scene;
    private final PublishSubject<DialogEvent<OrderData>> subject = PublishSubject.create();

    public CheckoutScreen(IGift order, String destNode) {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/FXML/CheckoutScreen.fxml"));

        // FXMLLoader calls this factory to get the controller, so the subscription is attached
        // before any button can fire.
        loader.setControllerFactory(type -> {
            CheckoutController controller = new CheckoutController(order, destNode);
            controller.dialogCompleted()
                    .subscribe(next -> {
                        if (next.result() == DialogResult.OK) {
                            APIDatabaseController db = new APIDatabaseController();
                            db.addOrder(next.value());
                            stage.close();
                        } else {
                            // Cancelling returns to the selection screen of the gift type
                            stage.close();
                            // The choice depends on the exact gift type string, and Balloons or
                            // any unmatched value just closes the window. For example, "MEDIUM
                            // Chocolates" reopens a chocolate choice screen with BoxSize.MEDIUM
                            // for the same destination node.
                            switch (order.getGiftType()) {
                                case "Balloons":
                                    break;
                                case "Toys":
                                    ToyChoiceScreen toy = new ToyChoiceScreen(destNode);
                                    toy.show();
                                    break;
                                case "SMALL Chocolates":
                                    ChocolateChoiceScreen schoc = new ChocolateChoiceScreen(BoxSize.SMALL, destNode);
                                    schoc.show();
                                    break;
                                case "MEDIUM Chocolates":
                                    ChocolateChoiceScreen mchoc = new ChocolateChoiceScreen(BoxSize.MEDIUM, destNode);
                                    mchoc.show();
                                    break;
                                case "LARGE Chocolates":
                                    ChocolateChoiceScreen lchoc = new ChocolateChoiceScreen(BoxSize.LARGE, destNode);
                                    lchoc.show();
                                    break;
                            }
                        }
                    });
            return controller;
        });

        try {
            Parent root = loader.load();
            scene = new Scene(root);
        } catch (IOException ex) {
            // A missing or malformed FXML file surfaces as an unchecked exception, so the
            // constructor declares no checked exception.
            throw new RuntimeException(ex);
        }
    }

    public void show() {
        stage.setScene(scene);
        stage.show();
    }
}
