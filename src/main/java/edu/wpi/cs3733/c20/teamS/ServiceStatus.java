package edu.wpi.cs3733.c20.teamS;

/** The possible statuses of a service request. */
public enum ServiceStatus {
  /** A new request has been created by a member of the public and placed */
  CREATED,

  /** A member of the service team has claimed a request that is currently created. */
  ASSIGNED,

  /**
   * A member of the service team has completed the request that they were assigned, and it has been
   * delivered to the location.
   */
  COMPLETED,

  /** A member of the public or the service staff has stopped the request from completing. */
  CANCELED
}
