/*
 * Checked exception that carries only a message string.
 */
package edu.wpi.cs3733.c20.teamS.Exceptions;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
