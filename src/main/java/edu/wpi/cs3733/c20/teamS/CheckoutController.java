/*
 * Backs the checkout dialog for one gift and its destination node, and shows the gift's total in
 * the price label once FXML injection is done. Its two button handlers each publish an outcome
 * through a subject that the owning screen subscribes to. Cancel sends a cancel event, while
 * submit packs the order into OrderData and sends it as an OK event; this class writes nothing to
 * the database itself.
 */
package edu.wpi.cs3733.c20.teamS;

import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URL;
import java.sql.Date;
import java.time.Instant;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

public class CheckoutController implements Initializable {
  /**
   * A PublishSubject only delivers to observers that subscribed before onNext, so the owner must
   * subscribe right after construction.
   */
  private final PublishSubject<DialogEvent<OrderData>> dialogCompleted_ = PublishSubject.create();

  @FXML Label priceLabel;
  IGift order;
  @FXML Label ordersLabel;
  private String destNode;

  @FXML
  void onCancelClicked(ActionEvent event) {
    dialogCompleted_.onNext(DialogEvent.cancel());
  }

  public Observable<DialogEvent<OrderData>> dialogCompleted() {
    return dialogCompleted_;
  }

  public CheckoutController(IGift gift, String destNode) {
    this.destNode = destNode;
    order = gift;
  }

  @FXML
  void submitOrder() {
    // The order is stamped with the current time and credited to the employee whose ID is 1.
    dialogCompleted_.onNext(
        DialogEvent.ok(
            new OrderData(
                order.getOrderTotal(),
                order.getOrderContents(),
                destNode,
                new Date(Instant.now().toEpochMilli()),
                order.getGiftType(),
                new APIDatabaseController().getEmployeeFromID(1))));
  }

  @Override
  public void initialize(URL location, ResourceBundle resources) {
    priceLabel.setText("$" + order.getOrderTotal());
  }
}
