/*
 * Runs the toy selection dialog. initialize reads each toy's price from its label and hangs a
 * listener on every spinner's editor text. Each change adds or removes toy names in the cart
 * through updateBox and moves the running total by the change in count times the price, then shows
 * it in total_. On OK, the total is parsed back out of that label into the cart, the window closes
 * and a CheckoutScreen opens with the cart and destination. With no no-arg constructor, FXMLLoader
 * can build this class only through a controller factory such as the one in ToyChoiceScreen.
 */
package edu.wpi.cs3733.c20.teamS.toys;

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

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.stage.Stage;

public class ToyChoiceController implements Initializable {



    private final PublishSubject<DialogEvent<ToyChoiceRequest>> dialogCompleted_ =
            PublishSubject.create();
    private ToyChoiceRequest request= new ToyChoiceRequest();
    private ToyCart cart= new ToyCart();
    /**
     * Destination handed on unchanged to CheckoutScreen when OK is clicked.
     */
    private String destNode;


    @FXML
    private Label currentQty;

    @FXML
    private Label maxQty;

    @FXML
    private JFXButton submitButton;

    @FXML
    private JFXButton cancelButton;

    @FXML
    private Label giraffe;

    @FXML
    private Label giraffePrice;

    @FXML
    private Spinner<Integer> giraffeSpinner;

    @FXML
    private Label ball;

    @FXML
    private Label ballPrice;

    @FXML
    private Spinner<Integer> ballSpinner;

    @FXML
    private Label slinky;

    @FXML
    private Label slinkyPrice;

    @FXML
    private Spinner<Integer> slinkySpinner;

    @FXML
    private Label cube;

    @FXML
    private Label cubePrice;

    @FXML
    private Spinner<Integer> cubeSpinner;

    @FXML
    private Label lol;

    @FXML
    private Label lolPrice;

    @FXML
    private Spinner<Integer> lolSpinner;

    @FXML
    private Label car;

    @FXML
    private Label carPrice;

    @FXML
    private Spinner<Integer> carSpinner;

    @FXML
    private Label bear;

    @FXML
    private Label bearPrice;

    @FXML
    private Spinner<Integer> bearSpinner;

    @FXML
    private Label cards;

    @FXML
    private Label cardsPrice;

    @FXML
    private Spinner<Integer> cardsSpinner;

    @FXML
    private Label yoda;

    @FXML
    private Label yodaPrice;

    @FXML
    private Spinner<Integer> yodaSpinner;

    @FXML
    private Label total_;

    /**
     * Unrounded running sum of count times price over all spinners. It is changed only by deltas,
     * so it is right only if every change passes through a listener.
     */
    double totalPrice = 0.00;
    /**
     * Per-unit prices, zero until initialize parses them from the price labels; a label that is
     * not a number makes initialize throw.
     */
    double giraffePriceDouble;
    double ballPriceDouble;
    double slinkyPriceDouble;
    double cubePriceDouble;
    double lolPriceDouble;
    double carPriceDouble;
    double bearPriceDouble;
    double cardsPriceDouble;
    double yodaPriceDouble;


    int quantity=0;

    // A '.' separator in every locale, since the formatted total is parsed back to a double.
    private static DecimalFormat df =
            new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));


    @FXML
    void onCancelClicked(ActionEvent event) {
        // Closes the window without handing the cart to checkout, so the selection is dropped.
        Stage stage = (Stage) total_.getScene().getWindow();
        stage.close();

    }
    public ToyChoiceController(String destNode){
        this.destNode=destNode;
    }
    /**
     * Exposed as Observable so subscribers can listen but cannot push events into the subject.
     */
    public Observable<DialogEvent<ToyChoiceRequest>> dialogCompleted() {
        return dialogCompleted_;
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {

        //read each toy's price from its label
        giraffePriceDouble = Double.parseDouble(giraffePrice.getText());
        ballPriceDouble = Double.parseDouble(ballPrice.getText());
        slinkyPriceDouble = Double.parseDouble(slinkyPrice.getText());
        cubePriceDouble = Double.parseDouble(cubePrice.getText());
        lolPriceDouble = Double.parseDouble(lolPrice.getText());
        carPriceDouble = Double.parseDouble(carPrice.getText());
        bearPriceDouble = Double.parseDouble(bearPrice.getText());
        cardsPriceDouble = Double.parseDouble(cardsPrice.getText());
        yodaPriceDouble= Double.parseDouble(yodaPrice.getText());

        // Unlike the listeners, this first text has no '$'. 0.0 formats to "0.00", and parsing it
        // back prints "0.0".
        total_.setText(String.valueOf(Double.parseDouble(df.format(totalPrice))));


        //each spinner keeps the cart and the running total in step with its quantity
        giraffeSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            // Cleared editor text counts as zero; other text that is not an integer makes parseInt
            // throw NumberFormatException before the cart or total change.
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"giraffe");

            // Only the difference is applied. Going from 2 to 5 at 3.25 adds 3 × 3.25 = 9.75, and
            // going back from 5 to 2 subtracts the same amount.
            totalPrice += (newQuantity - oldQuantity) * giraffePriceDouble;
            // Rounding to two places and parsing back drops trailing zeros: 7.5 formats as "7.50",
            // parses to 7.5 and shows as "$7.5".
            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));
        // Same pattern as the giraffe listener, with the ball name and price; each listener below
        // differs only in those two things.
        ballSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"ball");

            totalPrice += (newQuantity - oldQuantity) * ballPriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));


        }));

        slinkySpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"slinky");

            totalPrice += (newQuantity - oldQuantity) * slinkyPriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));

        cubeSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"cube");

            totalPrice += (newQuantity - oldQuantity) * cubePriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));

        lolSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"lol");

            totalPrice += (newQuantity - oldQuantity) * lolPriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));

        carSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"car");

            totalPrice += (newQuantity - oldQuantity) * carPriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));

        bearSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"bear");

            totalPrice += (newQuantity - oldQuantity) * bearPriceDouble;
            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));

        cardsSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"cards");

            totalPrice += (newQuantity - oldQuantity) * cardsPriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));

        yodaSpinner.getEditor().textProperty().addListener(((obs, oldValue, newValue) -> {
            int oldQuantity = quantityOf(oldValue);
            int newQuantity = quantityOf(newValue);

            updateBox(oldQuantity, newQuantity,"yoda");

            totalPrice += (newQuantity - oldQuantity) * yodaPriceDouble;

            total_.setText("$"+Double.parseDouble(df.format(totalPrice)));

        }));


    }


    /** The count that a spinner's editor text stands for; cleared text stands for none. */
    private static int quantityOf(String editorText) {
        return editorText.isEmpty() ? 0 : Integer.parseInt(editorText);
    }

    /**
     * Brings the cart's count for one toy from oldValue to newValue by adding or removing that
     * many single entries, and does nothing when they are equal. For example, 1 to 3 adds
     * "giraffe" twice, and 3 to 1 removes it twice.
     */
    private void updateBox(int oldValue, int newValue,String toyType){
        if (oldValue < newValue) {
            for (int i = 0; i < newValue - oldValue; i++) {
                cart.addToBox(toyType); //increase the total number of items in the box
            }
        } else if (oldValue > newValue) {
            for (int i = 0; i < oldValue - newValue; i++){
                // The false result is ignored, so asking to remove more than the cart holds leaves
                // that toy's count at zero instead of below it.
                cart.removeFromBox(toyType); //decrease the total number of items in the box
            }
        }
    }


    @FXML
    private void onOKClicked(){
        // The '$' becomes a space rather than being removed, and Double.parseDouble ignores
        // surrounding whitespace, so " 7.5" parses. The initial "0.0", which has no '$', parses
        // too. The cart gets the rounded shown total, not the raw totalPrice.
        cart.setOrderTotal(Double.parseDouble(total_.getText().replace('$',' ')));
        Stage stage= (Stage) total_.getScene().getWindow();
        // This dialog closes before the checkout window opens, so only one of them is on screen.
        stage.close();
        CheckoutScreen screen= new CheckoutScreen(cart,destNode);
        screen.show();
    }



}
