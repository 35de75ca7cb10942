/*
 * Holds one order's values, read through getters with no setters. The fields are package-private,
 * so classes in this package can still change them directly. There are two constructors: one for a
 * new order that starts OPEN, and one that takes every value.
 */
package edu.wpi.cs3733.c20.teamS.apiDatabase;

import java.sql.Date;

public class OrderData {
    double total;
    String orderContents;
    String destinationID;
    Date date;
    OrderStatus status;
    int orderID;
    String type;
    /**
     * Kept as passed in; null is stored unchanged.
     */
    EmployeeData assigned;

    /**
     * Sets status to OPEN and leaves orderID at Java's default of 0.
     */
    public OrderData(
            double total,
            String orderContents,
            String destinationID,
            Date date,
            String type,
            EmployeeData assigned) {
        this.total = total;
        this.orderContents = orderContents;
        this.destinationID = destinationID;
        this.date = date;
        this.status = OrderStatus.OPEN;
        this.type = type;
        this.assigned = assigned;
    }

    /**
     * Takes every field, including status and orderID, and stores each unchanged.
     */
    public OrderData(
            double total,
            String orderContents,
            String destinationID,
            Date date,
            OrderStatus status,
            int orderID,
            String type,
            EmployeeData assigned) {
        this.total = total;
        this.orderContents = orderContents;
        this.destinationID = destinationID;
        this.date = date;
        this.status = status;
        this.orderID = orderID;
        this.type = type;
        this.assigned = assigned;
    }

    public double getTotal() {
        return total;
    }

    public String getOrderContents() {
        return orderContents;
    }

    public String getDestinationID() {
        return destinationID;
    }

    public Date getDate() {
        return date;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public int getOrderID() {
        return orderID;
    }

    public String getType() {
        return type;
    }

    public EmployeeData getAssigned() {
        return assigned;
    }
}
