/*
 * Outcome of a dialog: either confirmed with OK or dismissed with CANCEL.
 */
package edu.wpi.cs3733.c20.teamS;

public enum DialogResult {
  OK,
  CANCEL
}
