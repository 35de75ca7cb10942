/*
 * The three chocolate box sizes; a size's name forms part of the gift type label.
 */
package edu.wpi.cs3733.c20.teamS.chocolates;

public enum BoxSize {
    SMALL,
    MEDIUM,
    LARGE
}
