/*
 * Drives a dialog for filling a ChocolateBox. Each of the fifteen flavour spinners feeds its
 * editor-text changes into updateBoxAndPrice, which adds or removes pieces in the box and keeps a
 * running price that starts at the box's base price. It also caps or restores every spinner's
 * maximum depending on whether the box is full. Writing the total label triggers a listener that
 * copies the box's piece count to the quantity label. OK stores the displayed total in the box,
 * opens a CheckoutScreen for the box and destination, and closes the window; Cancel only closes
 * it.
 */
package edu.wpi.cs3733.c20.teamS.chocolates;

import com.jfoenix.controls.JFXButton;

import edu.wpi.cs3733.c20.teamS.CheckoutScreen;
import edu.wpi.cs3733.c20.teamS.DialogEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.stage.Stage;

public class ChocolateChoiceController implements Initializable {
  /**
   * Handed out read-only through dialogCompleted(); a PublishSubject delivers only events emitted
   * after a subscriber joins.
   */
  private final PublishSubject<DialogEvent<ChocolateChoiceRequest>> dialogCompleted_ =
      PublishSubject.create();

  /**
   * Every spinner change mutates this box directly, and OK hands the same object to the
   * CheckoutScreen.
   */
  private final ChocolateBox box;
  /**
   * Passed unchanged to the CheckoutScreen opened by OK.
   */
  private String destNode;
  private ChocolateChoiceRequest request = new ChocolateChoiceRequest();
  @FXML private Label currentQty;

  @FXML private Label maxQty;
  @FXML private JFXButton submitButton;
  @FXML private JFXButton cancelButton;
  @FXML private Label caramel;

  @FXML private Label caramelPrice;
  @FXML private Spinner<Integer> caramelSpinner;

  @FXML private Label almond;

  @FXML private Label almondPrice;
  @FXML private Spinner<Integer> almondSpinner;

  @FXML private Label hazelnut;

  @FXML private Label hazelnutPrice;
  @FXML private Spinner<Integer> hazelnutSpinner;

  @FXML private Label mint;

  @FXML private Label mintPrice;
  @FXML private Spinner<Integer> mintSpinner;

  @FXML private Label cappucino;

  @FXML private Label cappucinoPrice;
  @FXML private Spinner<Integer> cappucinoSpinner;

  @FXML private Label peanut;

  @FXML private Label peanutPrice;
  @FXML private Spinner<Integer> peanutSpinner;

  @FXML private Label peanutButter;

  @FXML private Label peanutButterPrice;
  @FXML private Spinner<Integer> peanutButterSpinner;

  @FXML private Label strawberry;

  @FXML private Label strawberryPrice;
  @FXML private Spinner<Integer> strawberrySpinner;

  @FXML private Label pistachio;

  @FXML private Label pistachioPrice;
  @FXML private Spinner<Integer> pistachioSpinner;

  @FXML private Label cookies;

  @FXML private Label cookiesPrice;
  @FXML private Spinner<Integer> cookiesSpinner;

  @FXML private Label vanilla;

  @FXML private Label vanillaPrice;
  @FXML private Spinner<Integer> vanillaSpinner;

  @FXML private Label coconut;

  @FXML private Label coconutPrice;
  @FXML private Spinner<Integer> coconutSpinner;

  @FXML private Label coco;

  @FXML private Label cocoPrice;
  @FXML private Spinner<Integer> cocoSpinner;

  @FXML private Label matcha;

  @FXML private Label matchaPrice;
  @FXML private Spinner<Integer> matchaSpinner;

  @FXML private Label orange;

  @FXML private Label orangePrice;
  @FXML private Spinner<Integer> orangeSpinner;

  @FXML private Label total_;

  /**
   * Running price: the box's base price plus the unit price of every piece added since. It is
   * formatted into total_ after each change.
   */
  double totalPrice = 0;
  /**
   * Per-piece prices: 0.35 for most flavours, 0.45 for the four named in getChocolatePrice.
   */
  final double generic = 0.35;
  final double expensive = 0.45;

  /**
   * Last piece count read from the box by the total-label listener.
   */
  int quantity = 0;
  /**
   * Rounds to two decimals with a '.' separator in every locale, since callers parse the formatted
   * text back to a double; the label shows "12.5" rather than "12.50".
   */
  private static DecimalFormat df =
      new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

  public ChocolateChoiceController(ChocolateBox box, String destNode) {
    this.box = box;
    this.destNode = destNode;
    // This is to have the base price of the box set as the starting total
    this.totalPrice = box.getBasePrice();
  }

  @FXML
  void onCancelClicked(ActionEvent event) {
    // total_ serves only to reach the window. Nothing is written to the total, but pieces already
    // added stay in the box object.
    Stage stage = (Stage) (total_.getScene().getWindow());
    stage.close();
  }

  /**
   * Typed as Observable so subscribers can listen but cannot emit.
   */
  public Observable<DialogEvent<ChocolateChoiceRequest>> dialogCompleted() {
    return dialogCompleted_;
  }

  public void initialize(URL location, ResourceBundle resources) {
    // The format-then-parse round trip rounds to cents and then prints in Double's shortest form,
    // the same rendering updateBoxAndPrice uses.
    total_.setText(String.valueOf(Double.parseDouble(df.format(totalPrice))));
    // Shown next to the current count, e.g. a capacity of 24 shows as "/24".
    maxQty.setText("/" + box.getMaxQuantity());
    currentQty.setText("0");

    // Refresh the displayed quantity whenever the total changes
    total_
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              // The count is read from the box rather than summed from the spinners, so pieces a
              // full box refused are not counted.
              quantity = box.currentQuantity();
              currentQty.setText(Integer.toString(quantity));
            });

    caramelSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              // Cleared editor text counts as zero; other text that is not an integer makes
              // parseInt throw NumberFormatException inside this listener.
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "caramel");
            });

    almondSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "almond");
            });

    hazelnutSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "hazelnut");
            });

    mintSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "mint");
            });

    cappucinoSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "cappucino");
            });

    peanutSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "peanut");
            });

    peanutButterSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              // The key sent to the box for this spinner is "peanutbutter", all lower case.
              updateBoxAndPrice(oldQuantity, newQuantity, "peanutbutter");
            });

    strawberrySpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "strawberry");
            });

    pistachioSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "pistachio");
            });

    cookiesSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "cookies");
            });

    vanillaSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "vanilla");
            });

    coconutSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "coconut");
            });

    cocoSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "coco");
            });

    matchaSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "matcha");
            });

    orangeSpinner
        .getEditor()
        .textProperty()
        .addListener(
            (obs, oldValue, newValue) -> {
              int oldQuantity = quantityOf(oldValue);
              int newQuantity = quantityOf(newValue);
              updateBoxAndPrice(oldQuantity, newQuantity, "orange");
            });
  }

  /**
   * Applies the spinner delta to the box and adds the unit price for each piece the box took or
   * gave up to the total. It then refreshes the label and adjusts the spinner limits, e.g. caramel
   * 1 -> 3 adds two pieces and 0.70.
   */
  private void updateBoxAndPrice(int oldValue, int newValue, String chocolateType) {
    // Snapshot taken so that only the change the box actually accepted is priced below.
    int quantityBefore = box.currentQuantity();
    // Equal old and new values skip both branches, so only the label and the limits are refreshed.
    if (oldValue < newValue) {
      // Additions happen only while the box has room; addToBox drops the pieces past its capacity.
      if (box.getMaxQuantity() > box.currentQuantity()) {
        for (int i = 0; i < newValue - oldValue; i++) {
          box.addToBox(chocolateType);
        }
      }
    } else if (oldValue > newValue) {
      // One removeFromBox call per piece the spinner went down.
      for (int i = 0; i < oldValue - newValue; i++) {
        box.removeFromBox(chocolateType);
      }
    }

    // Only the pieces that actually entered or left the box are priced; a full box takes no more,
    // so the total never grows past a full box.
    if (box.getMaxQuantity() >= box.currentQuantity()) {
      // Trace: a box with capacity 10 holds 9, and matcha goes 0 -> 3. The box takes one piece and
      // reaches 10, so the total grows by 1 × 0.45 = 0.45, and the spinners are capped next.
      totalPrice += ((box.currentQuantity() - quantityBefore) * getChocolatePrice(chocolateType));
    } else if (newValue < oldValue) {
      totalPrice += ((box.currentQuantity() - quantityBefore) * getChocolatePrice(chocolateType));
    }

    // When this text changes, it fires the quantity listener set up in initialize.
    total_.setText(String.valueOf(Double.parseDouble(df.format(totalPrice))));

    // A full box caps each spinner at its own current value.
    if (box.getMaxQuantity() == box.currentQuantity()) {
      // so nothing can go higher
      setMaxSpinnerValuesToCurrent();
    } else {
      // The caramel and almond maxima serve as the marker for lowered limits. If either differs
      // from 20, every spinner is reset to 20; if both are 20, nothing changes.
      if ((((SpinnerValueFactory.IntegerSpinnerValueFactory) caramelSpinner.getValueFactory())
                      .getMax()
                  != 20)
              || (((SpinnerValueFactory.IntegerSpinnerValueFactory) almondSpinner.getValueFactory())
                      .getMax()
                  != 20)) {
        // the box is no longer full, so restore the default limits
        setMaxSpinnerValuesToDefault();
      }
    }
  }

  /**
   * Freezes each spinner at its own value, so none can be raised while lower values stay
   * reachable.
   */
  private void setMaxSpinnerValuesToCurrent() {
    setSpinnerMaxValue(caramelSpinner, caramelSpinner.getValue());
    setSpinnerMaxValue(almondSpinner, almondSpinner.getValue());
    setSpinnerMaxValue(hazelnutSpinner, hazelnutSpinner.getValue());
    setSpinnerMaxValue(mintSpinner, mintSpinner.getValue());
    setSpinnerMaxValue(cappucinoSpinner, cappucinoSpinner.getValue());
    setSpinnerMaxValue(peanutSpinner, peanutSpinner.getValue());
    setSpinnerMaxValue(peanutButterSpinner, peanutButterSpinner.getValue());
    setSpinnerMaxValue(strawberrySpinner, strawberrySpinner.getValue());
    setSpinnerMaxValue(pistachioSpinner, pistachioSpinner.getValue());
    setSpinnerMaxValue(cookiesSpinner, cookiesSpinner.getValue());
    setSpinnerMaxValue(vanillaSpinner, vanillaSpinner.getValue());
    setSpinnerMaxValue(coconutSpinner, coconutSpinner.getValue());
    setSpinnerMaxValue(cocoSpinner, cocoSpinner.getValue());
    setSpinnerMaxValue(matchaSpinner, matchaSpinner.getValue());
    setSpinnerMaxValue(orangeSpinner, orangeSpinner.getValue());
  }

  private void setMaxSpinnerValuesToDefault() {
    // 20 is also the value updateBoxAndPrice compares against when deciding to restore the limits,
    // so the two must change together.
    int def = 20;
    setSpinnerMaxValue(caramelSpinner, def);
    setSpinnerMaxValue(almondSpinner, def);
    setSpinnerMaxValue(hazelnutSpinner, def);
    setSpinnerMaxValue(mintSpinner, def);
    setSpinnerMaxValue(cappucinoSpinner, def);
    setSpinnerMaxValue(peanutSpinner, def);
    setSpinnerMaxValue(peanutButterSpinner, def);
    setSpinnerMaxValue(strawberrySpinner, def);
    setSpinnerMaxValue(pistachioSpinner, def);
    setSpinnerMaxValue(cookiesSpinner, def);
    setSpinnerMaxValue(vanillaSpinner, def);
    setSpinnerMaxValue(coconutSpinner, def);
    setSpinnerMaxValue(cocoSpinner, def);
    setSpinnerMaxValue(matchaSpinner, def);
    setSpinnerMaxValue(orangeSpinner, def);
  }

  /** The count that a spinner's editor text stands for; cleared text stands for none. */
  private static int quantityOf(String editorText) {
    return editorText.isEmpty() ? 0 : Integer.parseInt(editorText);
  }

  /**
   * Casts to IntegerSpinnerValueFactory, so each spinner's factory from the FXML must be of that
   * type or a ClassCastException is thrown.
   */
  @SuppressWarnings("rawtypes")
  private void setSpinnerMaxValue(Spinner spin, int value) {
    ((SpinnerValueFactory.IntegerSpinnerValueFactory) spin.getValueFactory()).setMax(value);
  }

  /**
   * Matcha, cookies, pistachio and cappucino cost 0.45 a piece; every other key, including unknown
   * ones, costs 0.35.
   */
  private double getChocolatePrice(String chocolateType) {
    if (chocolateType == "matcha"
        || chocolateType == "cookies"
        || chocolateType == "pistachio"
        || chocolateType == "cappucino") {
      return expensive;
    }
    return generic;
  }

  @FXML
  private void onOKClicked() {
    // Reads the total back from the label, which parses because df always writes '.' as the
    // separator. The stored value is the cent-rounded text, not the raw totalPrice.
    box.setOrderTotal(Double.parseDouble(total_.getText()));
    // The same box object, holding the pieces chosen here, goes to checkout along with the
    // destination.
    CheckoutScreen screen = new CheckoutScreen(box, destNode);
    screen.show();

    Stage stage = (Stage) (total_.getScene().getWindow());
    stage.close();
  }
}
