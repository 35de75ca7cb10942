package edu.wpi.cs3733.c20.teamS.apiDatabase;

/**
 * Status of an order. getStatus() is what ORDERS.status holds, and valueOf reads it back.
 */
public enum OrderStatus {
    OPEN,
    Delivered;

    public String getStatus() {
        return name();
    }
}
