/*
 * Models a chocolate box gift whose size fixes a base price and a capacity, chosen through three
 * factory methods. Chocolates are added by name up to that capacity and listed as the order
 * contents. The total is stored separately: the caller sets it through setOrderTotal, and it stays
 * 0.0 until then.
 */
package edu.wpi.cs3733.c20.teamS.chocolates;

import edu.wpi.cs3733.c20.teamS.IGift;

import java.util.ArrayList;

public class ChocolateBox implements IGift {
    private final BoxSize boxSize;
    private final double basePrice;
    private double orderTotal;
    private final int maxQuantity;
    private ArrayList<String> chocolates = new ArrayList<>();

    private ChocolateBox(BoxSize boxSize, double basePrice, int maxQuantity) {
        this.boxSize = boxSize;
        this.basePrice = basePrice;
        this.maxQuantity = maxQuantity;
    }

    /**
     * Size to base price and capacity: small 7.49 and 12, medium 9.49 and 15, large 14.49 and 24.
     */
    public static ChocolateBox makeSmallBox() {
        return new ChocolateBox(BoxSize.SMALL, 7.49, 12);
    }

    public static ChocolateBox makeMediumBox() {
        return new ChocolateBox(BoxSize.MEDIUM, 9.49, 15);
    }

    public static ChocolateBox makeLargeBox() {
        return new ChocolateBox(BoxSize.LARGE, 14.49, 24);
    }

    public void addToBox(String chocolateType) {
        // Additions past capacity are ignored without notice; e.g. a small box already holding 12
        // drops the 13th.
        if (chocolates.size() < maxQuantity) {
            chocolates.add(chocolateType);
        }
    }

    public boolean removeFromBox(String chocolateType) {
        // Removes only the first occurrence, so a type added twice stays in the box once.
        if (chocolates.contains(chocolateType)) {
            chocolates.remove(chocolateType);
            return true;
        }

        return false;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int currentQuantity() {
        return chocolates.size();
    }

    @Override
    public String getOrderContents() {
        String result = "";
        for (String choc : chocolates) {
            // Each name gets a leading space, so ["a", "b"] becomes " a b", and an empty box gives
            // "".
            result += " " + choc;
        }

        return result;
    }

    @Override
    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double value) {
        this.orderTotal = value;
    }

    @Override
    public String to() {
        return null;
    }

    @Override
    public String from() {
        return null;
    }

    @Override
    public String getGiftType() {
        // Uses the enum constant name, e.g. "SMALL Chocolates".
        return boxSize.toString() + " Chocolates";
    }
}
