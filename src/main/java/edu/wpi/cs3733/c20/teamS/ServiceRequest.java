package edu.wpi.cs3733.c20.teamS;

/**
 * Base of the gift service requests; the id may be null.
 */
public abstract class ServiceRequest {
  private final Integer id;

  protected ServiceRequest(Integer id) {
    this.id = id;
  }

  /** Where the request is to be delivered. */
  public abstract String location();
}
