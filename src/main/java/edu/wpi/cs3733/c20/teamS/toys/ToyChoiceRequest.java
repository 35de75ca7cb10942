/*
 * Holds the details of a toy service request: recipient, sender, private note and location, each a
 * plain string that stays null until its setter is called. The id goes up to ServiceRequest
 * unchanged.
 */
package edu.wpi.cs3733.c20.teamS.toys;

import edu.wpi.cs3733.c20.teamS.ServiceRequest;
import edu.wpi.cs3733.c20.teamS.chocolates.ChocolateBox;

public class ToyChoiceRequest extends ServiceRequest {
    private ChocolateBox box;
    private String to_;
    private String from_;
    private String privateNote_;
    private String location_;


    public ToyChoiceRequest() {
        // Passes a null id up to ServiceRequest.
        this(null);
    }

    public ToyChoiceRequest(Integer id) {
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
     * Overrides ServiceRequest's location with the value from setLocation_, which is null until it
     * is set.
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
