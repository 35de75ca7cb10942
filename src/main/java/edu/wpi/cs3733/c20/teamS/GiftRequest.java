package edu.wpi.cs3733.c20.teamS;

import edu.wpi.cs3733.c20.teamS.Exceptions.ServiceException;
import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.EmployeeData;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderData;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderStatus;

import java.util.Set;

import javafx.stage.Stage;

/**
 * Entry point to the gift service. It launches the UI and wraps database calls.
 */
public class GiftRequest {
  private APIDatabaseController db = new APIDatabaseController();

  /**
   * Every construction adds this employee to the database again.
   */
  public GiftRequest() {
    db.addEmployee(new EmployeeData("Doe", "Jordan"));
  }

  /** Launches the gift application with a maximized window. */
  public void run(int xcoord, int ycoord, String cssPath, String destNodeID)
      throws ServiceException {
    // A 0 x 0 size is what LandingScreen treats as maximized.
    run(xcoord, ycoord, 0, 0, cssPath, destNodeID);
  }

  public void run(
      int xcoord, int ycoord, int windowWidth, int windowLength, String cssPath, String destNodeID)
      throws ServiceException {

    try {
      // The order must match what GiftApp.start parses: x, y, width, length, css path, destination
      // node.
      String[] args =
          new String[] {
            Integer.toString(xcoord),
            Integer.toString(ycoord),
            Integer.toString(windowWidth),
            Integer.toString(windowLength),
            cssPath,
            destNodeID
          };

      System.out.println("Launch application");
      // A Stage can only be created on the JavaFX application thread, so run must be called from
      // there.
      GiftApp.start(new Stage(), args);
    } catch (Exception e) {
      // Every failure, unchecked ones included, becomes a ServiceException carrying only the
      // message. The original exception is not attached.
      throw new ServiceException(e.getMessage());
    }
  }

  /**
   * This method calls the APIDatabaseController method with the same signature.
   *
   * @param id The id of the employeeData to be pulled from the database.
   * @return the employee data pulled from the database.
   */
  public EmployeeData getEmployeeFromID(int id) {
    // This replaces the shared controller, and later calls on this object use the new one.
    db = new APIDatabaseController();
    return db.getEmployeeFromID(id);
  }

  /**
   * This method calls the APIDatabaseController getAllEmployeeData method.
   *
   * @return the set of all employees in the database
   */
  public Set<EmployeeData> getAllEmployees() {
    // This also replaces the shared controller used by later calls.
    db = new APIDatabaseController();
    return db.getAllEmployeeData();
  }

  /**
   * Adds a given employee to the database. This method calls the APIDatabaseController addEmployee
   * method.
   *
   * @param employee The employee to add to the database.
   */
  public void addEmployee(EmployeeData employee) {
    db.addEmployee(employee);
  }

  /**
   * Removes an employee from the database. This method calls the APIDatabaseController
   * removeEmployee method.
   *
   * @param employee The employee to remove from the database.
   * @throws ServiceException if the given employee is null.
   */
  public void removeEmployee(EmployeeData employee) throws ServiceException {
    // Rejecting null here gives callers a ServiceException instead of a NullPointerException from
    // getEmployeeID.
    if (employee == null) {
      throw new ServiceException("The employee is null.");
    }
    db.removeEmployee(employee.getEmployeeID());
  }

  /**
   * Updates the given employee within the database.
   *
   * @param employee the employee who is being updated.
   */
  public void updateEmployee(EmployeeData employee) {
    db.updateEmployee(employee);
  }

  /**
   * Adds the given order to the database. This method calls the APIDatabaseController method with
   * the same signature.
   *
   * @param order The order to be added.
   */
  public void addOrder(OrderData order) {
    db.addOrder(order);
  }

  /**
   * Removes the given order from the database. This method calls the APIDatabaseController
   * removeOrder method with the order's id.
   *
   * @param order The order to be removed.
   * @throws ServiceException if the given order is null.
   */
  public void removeOrder(OrderData order) throws ServiceException {
    // Rejecting null here gives callers a ServiceException instead of a NullPointerException from
    // getOrderID.
    if (order == null) {
      throw new ServiceException("The order is null.");
    }
    db.removeOrder(order.getOrderID());
  }

  /**
   * This method calls the APIDatabaseController method to change the status of the order.
   *
   * @param id The id of the order to be completed
   */
  public void completeOrder(int id) {
    // id is an order ID. The order's status becomes Delivered.
    db.updateOrderStatus(id, OrderStatus.Delivered);
  }
}
