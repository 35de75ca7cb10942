/*
 * Data that a gift order exposes: contents, total, sender, recipient and type.
 */
package edu.wpi.cs3733.c20.teamS;

public interface IGift {

  public String getOrderContents();

  public double getOrderTotal();

  public String to();

  public String from();

  public String getGiftType();
}
