/*
 * Fixed catalog of balloon gifts; each constant carries its price and exposes it through the gift
 * interface.
 */
package edu.wpi.cs3733.c20.teamS.balloons;

import edu.wpi.cs3733.c20.teamS.IGift;

public enum Balloons implements IGift {
    ASSORTED(10.99),
    BLUE(11.99),
    RED(11.99),
    ANIMALS(15.99);

    private double price;
    /**
     * Nothing here assigns to or from, so to() and from() return null.
     */
    private String to;
    private String from;

    Balloons(double price) {
        this.price = price;
    }

    @Override
    public String getOrderContents() {
        return toString();
    }

    @Override
    public double getOrderTotal() {
        return price;
    }

    @Override
    public String to() {
        return to;
    }

    @Override
    public String from() {
        return from;
    }

    @Override
    public String getGiftType() {
        return "Balloons";
    }
}
