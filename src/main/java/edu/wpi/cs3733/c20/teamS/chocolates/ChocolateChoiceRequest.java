/*
 * Holds a chocolate order's details on top of ServiceRequest: recipient, sender, private note and
 * location. Each is a plain string with an unchecked getter and setter, and each is null until
 * set.
 */
package edu.wpi.cs3733.c20.teamS.chocolates;

import edu.wpi.cs3733.c20.teamS.ServiceRequest;

public class ChocolateChoiceRequest extends ServiceRequest {

  private ChocolateBox box;

  private String to_;
  private String from_;
  private String privateNote_;
  private String location_;

  public ChocolateChoiceRequest() {
    this(null);
  }

  public ChocolateChoiceRequest(Integer id) {
    super(id);
  }

  public String to() {
    return to_;
  }

  public String from() {
    return from_;
  }

  public String privateNote() {
    return privateNote_;
  }

  /**
   * Overrides the base class's location with whatever setLocation_ stored.
   */
  @Override
  public String location() {
    return location_;
  }

  public void setTo_(String to_) {
    this.to_ = to_;
  }

  public void setFrom_(String from_) {
    this.from_ = from_;
  }

  public void setPrivateNote_(String privateNote_) {
    this.privateNote_ = privateNote_;
  }

  public void setLocation_(String location_) {
    this.location_ = location_;
  }
}
