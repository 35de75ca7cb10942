/*
 * Drives the gift screens as a user would, all on the JavaFX thread through Fx. Each test either
 * starts the service through GiftRequest.run or opens a choice or checkout screen directly, then
 * fires buttons, steps or types into spinners, and reads labels. Windows are found by an fx:id
 * they contain, so assertSame and assertNotSame tell whether a screen replaced the landing
 * window's content or opened a new window. The checkout test also reads the submitted order back
 * from the database, and every window is closed after each test.
 */
package edu.wpi.cs3733.c20.teamS;

import static edu.wpi.cs3733.c20.teamS.Fx.button;
import static edu.wpi.cs3733.c20.teamS.Fx.node;
import static edu.wpi.cs3733.c20.teamS.Fx.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderData;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderStatus;
import edu.wpi.cs3733.c20.teamS.balloons.Balloons;
import edu.wpi.cs3733.c20.teamS.chocolates.BoxSize;
import edu.wpi.cs3733.c20.teamS.chocolates.ChocolateBox;
import edu.wpi.cs3733.c20.teamS.chocolates.ChocolateChoiceScreen;
import edu.wpi.cs3733.c20.teamS.toys.ToyCart;
import edu.wpi.cs3733.c20.teamS.toys.ToyChoiceScreen;

import java.time.LocalDate;

import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory.IntegerSpinnerValueFactory;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The gift screens, started through GiftRequest.run and driven by their buttons and spinners. */
class GiftScreensTest {

  @AfterEach
  void closeWindows() throws Exception {
    Fx.closeAll();
  }

  /** Runs the service as a calling program does and returns the landing window. */
  private static Window landing() throws Exception {
    // Position 30,40 and a 600 by 400 size; landingOpensEachGiftScreen checks that the window is
    // placed at that position.
    Fx.run(() -> new GiftRequest().run(30, 40, 600, 400, "", "DEST1"));
    // The window holding chocolateGiftButton is taken as the landing window.
    return window("chocolateGiftButton");
  }

  private static String text(String id) throws Exception {
    return Fx.call(() -> ((Label) node(id)).getText());
  }

  private static void step(String spinnerId, int steps) throws Exception {
    // Calls the spinner's own increment, so a negative count steps down, as the almond step of -1
    // does.
    Fx.run(() -> ((Spinner<?>) node(spinnerId)).increment(steps));
  }

  private static void type(String spinnerId, String count) throws Exception {
    // Sets only the editor text, so the tests depend on the screens reacting to the typed text
    // itself, including an empty entry.
    Fx.run(() -> ((Spinner<?>) node(spinnerId)).getEditor().setText(count));
  }

  @Test
  void landingOpensEachGiftScreen() throws Exception {
    Window landing = landing();
    assertEquals(30, landing.getX());
    assertEquals(40, landing.getY());
    Fx.run(() -> button("Chocolates >").fire());
    // The chocolate screen shows in the landing window itself, since the window holding visual is
    // the same object.
    assertSame(landing, window("visual"));
    assertEquals("Small", Fx.call(() -> button("Small").getText()));
    Fx.run(() -> button("< Back").fire());

    Fx.run(() -> button("Balloons >").fire());
    assertSame(landing, window("priceLabel"));
    Fx.run(() -> button("< Back").fire());

    Fx.run(() -> button("Toys >").fire());
    // Toys opens a separate window, while the landing window keeps its own screen.
    assertNotSame(landing, window("giraffeSpinner"));
    assertSame(landing, window("toyGiftButton"));
  }

  @Test
  void balloonChoiceShowsPictureAndPriceAndGoesToCheckout() throws Exception {
    Window landing = landing();
    Fx.run(() -> button("Balloons >").fire());
    // The price starts at $10.99 before any color is picked and reads $11.99 after Red.
    assertEquals("$10.99", text("priceLabel"));
    Fx.run(() -> button("Red").fire());
    assertEquals("$11.99", text("priceLabel"));
    assertTrue(Fx.call(() -> node("visual").getStyle()).contains("redBalloonsFrame.png"));

    Fx.run(() -> button("Next >").fire());
    // Next opens checkout in a new window that shows the same price; its Back returns to the
    // landing screen.
    assertNotSame(landing, window("priceLabel"));
    assertEquals("$11.99", text("priceLabel"));

    Fx.run(() -> button("< Back").fire());
    assertSame(landing, window("balloonGiftButton"));
  }

  @Test
  void boxSizeShowsPictureAndOpensChoiceForThatSize() throws Exception {
    Window landing = landing();
    Fx.run(() -> button("Chocolates >").fire());
    Fx.run(() -> button("Large").fire());
    assertTrue(Fx.call(() -> node("visual").getStyle()).contains("largeChocolate.png"));
    Fx.run(() -> button("Medium").fire());
    assertTrue(Fx.call(() -> node("visual").getStyle()).contains("mediumChocolate.png"));
    Fx.run(() -> button("Next >").fire());
    // A medium box opens the choice screen with a maximum of 15 pieces, where a small one shows
    // 12.
    assertEquals("/15", text("maxQty"));

    Fx.run(() -> button("< Back").fire());
    assertSame(landing, window("chocolateGiftButton"));
  }

  @Test
  void chocolateChoicePricesPiecesAndPinsAFullBox() throws Exception {
    Fx.run(() -> new ChocolateChoiceScreen(BoxSize.SMALL, "DEST1").show());
    assertEquals("/12", text("maxQty"));
    step("caramelSpinner", 2);
    step("matchaSpinner", 1);
    // Two caramel and one matcha piece price at 8.64 for 3 pieces.
    assertEquals("8.64", text("total_"));
    assertEquals("3", text("currentQty"));

    step("almondSpinner", 9);
    assertEquals("12", text("currentQty"));
    // At 12 pieces the small box is full, so each spinner's max is pinned at its current count:
    // caramel at 2, mint at 0.
    assertEquals(2, maxOf("caramelSpinner"));
    assertEquals(0, maxOf("mintSpinner"));
    step("almondSpinner", -1);
    // Taking one piece away leaves the box below full, and the checked maxes go back to 20.
    assertEquals(20, maxOf("caramelSpinner"));
    assertEquals(20, maxOf("mintSpinner"));
    assertEquals("11", text("currentQty"));

    Window choice = window("total_");
    Fx.run(() -> button("OK").fire());
    assertFalse(choice.isShowing());
    // OK closes the choice window and opens checkout at $11.44 for the 11 pieces.
    assertEquals("$11.44", text("priceLabel"));
  }

  @Test
  void chocolateEditorPricesOnlyThePiecesTheBoxTakes() throws Exception {
    Fx.run(() -> new ChocolateChoiceScreen(BoxSize.SMALL, "DEST1").show());
    // Typing 2, clearing the field, then typing 5 must leave 5 counted; the empty entry in between
    // must not break the count.
    type("caramelSpinner", "2");
    type("caramelSpinner", "");
    type("caramelSpinner", "5");
    assertEquals("5", text("currentQty"));
    assertEquals("9.24", text("total_"));

    type("almondSpinner", "9");
    assertEquals("12", text("currentQty"));
    assertEquals("11.69", text("total_"));
    // Three hazelnuts on top of a full box of 12 leave the total at 11.69, so pieces past the box
    // size add nothing.
    type("hazelnutSpinner", "3");
    assertEquals("11.69", text("total_"));
  }

  private static int maxOf(String spinnerId) throws Exception {
    return Fx.call(
        () -> ((IntegerSpinnerValueFactory) ((Spinner<?>) node(spinnerId)).getValueFactory()).getMax());
  }

  @Test
  void toyChoiceAddsLabelPricesAndGoesToCheckout() throws Exception {
    Fx.run(() -> new ToyChoiceScreen("DEST1").show());
    // Prices come from the labels, so the expected total follows whatever prices the screen shows.
    double giraffe = Double.parseDouble(text("giraffePrice"));
    double ball = Double.parseDouble(text("ballPrice"));
    step("giraffeSpinner", 2);
    step("ballSpinner", 1);
    type("giraffeSpinner", "");
    type("giraffeSpinner", "3");
    // The typed 3 replaces the stepped 2, so the total is three giraffes plus one ball, rounded to
    // cents; prices of 5.00 and 2.50 would give Math.round(1750.0) / 100.0 = 17.5, shown as $17.5.
    String total = "$" + Math.round((3 * giraffe + ball) * 100) / 100.0;
    assertEquals(total, text("total_"));

    Fx.run(() -> button("OK").fire());
    assertEquals(total, text("priceLabel"));
  }

  @Test
  void choiceScreensCancelClosesThem() throws Exception {
    Fx.run(() -> new ToyChoiceScreen("DEST1").show());
    Fx.run(() -> new ChocolateChoiceScreen(BoxSize.LARGE, "DEST1").show());
    // Each Cancel hits the newest window's Cancel button, first the chocolate choice, then the toy
    // choice.
    Fx.run(() -> button("Cancel").fire());
    Fx.run(() -> button("Cancel").fire());
    assertTrue(Fx.windows().isEmpty());
  }

  @Test
  void checkoutSubmitStoresTheOrder() throws Exception {
    new GiftRequest();
    ToyCart cart = new ToyCart();
    cart.addToBox("ball");
    cart.addToBox("car");
    // The total is set directly, and checkout shows it as $20.0.
    cart.setOrderTotal(20);
    Fx.run(() -> new CheckoutScreen(cart, "CHECKOUT1").show());
    assertEquals("$20.0", text("priceLabel"));
    Fx.run(() -> button("Submit").fire());
    assertTrue(Fx.windows().isEmpty());

    OrderData stored =
        new APIDatabaseController().getTodaysOrders().stream()
            .filter(o -> o.getDestinationID().equals("CHECKOUT1"))
            .findFirst()
            .orElseThrow();
    assertEquals("Toys", stored.getType());
    // Contents are the cart's items, each preceded by a space.
    assertEquals(" ball car", stored.getOrderContents());
    assertEquals(20, stored.getTotal());
    assertEquals(LocalDate.now().toString(), stored.getDate().toString());
    // The stored order is assigned to the employee with id 1 and starts as OPEN.
    assertEquals(1, stored.getAssigned().getEmployeeID());
    assertEquals(OrderStatus.OPEN, stored.getStatus());
  }

  @Test
  void checkoutCancelReopensTheChosenSelection() throws Exception {
    Fx.run(() -> new CheckoutScreen(new ToyCart(), "DEST1").show());
    Fx.run(() -> button("Cancel").fire());
    // Cancel on a toy checkout leaves one window, the toy choice, found by giraffeSpinner;
    // closeAll clears it before the next case.
    assertEquals(1, Fx.windows().size());
    window("giraffeSpinner");
    Fx.closeAll();

    Fx.run(() -> new CheckoutScreen(ChocolateBox.makeMediumBox(), "DEST1").show());
    Fx.run(() -> button("Cancel").fire());
    // Cancel on a medium-box checkout goes back to the chocolate choice with its /15 maximum.
    assertEquals("/15", text("maxQty"));
    Fx.closeAll();

    Fx.run(() -> new CheckoutScreen(Balloons.BLUE, "DEST1").show());
    Fx.run(() -> button("Cancel").fire());
    // For balloons, Cancel leaves no window open.
    assertTrue(Fx.windows().isEmpty());
  }
}
