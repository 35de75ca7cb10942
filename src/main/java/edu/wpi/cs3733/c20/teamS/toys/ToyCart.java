/*
 * Keeps the toys chosen for a gift order as a list of names, one entry per unit, plus an order
 * total that is stored rather than computed, and exposes both through IGift for checkout. The same
 * name appears once per unit, so currentQuantity is the number of units, not the number of kinds.
 */
package edu.wpi.cs3733.c20.teamS.toys;

import edu.wpi.cs3733.c20.teamS.IGift;

import java.util.ArrayList;

public class ToyCart implements IGift {

    private double orderTotal;
    private ArrayList<String> toys = new ArrayList<>();

    public void addToBox( String toyType) {
        toys.add(toyType);
    }
    /**
     * Takes out just one matching entry. If the name is not in the list, nothing changes and the
     * result is false, so callers can remove past zero harmlessly.
     */
    public boolean removeFromBox( String toyType){
        if (toys.contains(toyType)) {
            toys.remove(toyType);
            return true;
        }else return false;
    }
    public int currentQuantity(){return toys.size();}

    @Override
    public String getOrderContents() {
        // Each toy gets a leading space, as in ChocolateBox: ["ball", "car"] gives " ball car".
        String result = "";
        for (String toy : toys) {
            result += " " + toy;
        }
        return result;
    }


    @Override
    public double getOrderTotal() {
        return orderTotal;
    }
    /**
     * Nothing keeps this in step with the list; it stays 0.0 until a caller sets it.
     */
    public void setOrderTotal(double value) { orderTotal = value;}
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
        return "Toys";
    }
}
