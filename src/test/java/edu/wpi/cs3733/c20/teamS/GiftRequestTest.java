/*
 * Checks the employee and order jobs end to end against the database. Each test creates a record
 * through GiftRequest, then finds it again by a field it set itself, because the database assigns
 * the ids. It then updates or completes the record and removes it, checking after each step what
 * the database returns, and ends by checking that removing null throws ServiceException.
 */
package edu.wpi.cs3733.c20.teamS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.wpi.cs3733.c20.teamS.Exceptions.ServiceException;
import edu.wpi.cs3733.c20.teamS.apiDatabase.APIDatabaseController;
import edu.wpi.cs3733.c20.teamS.apiDatabase.EmployeeData;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderData;
import edu.wpi.cs3733.c20.teamS.apiDatabase.OrderStatus;

import java.sql.Date;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/** The calling program's database jobs, through GiftRequest. */
class GiftRequestTest {

  @Test
  void employeesAreAddedReadUpdatedAndRemoved() throws ServiceException {
    GiftRequest gifts = new GiftRequest();
    gifts.addEmployee(new EmployeeData("Ada", "Byron"));
    EmployeeData added =
        gifts.getAllEmployees().stream()
            .filter(e -> e.getFirstName().equals("Ada"))
            .findFirst()
            .orElseThrow();
    // The assigned id is the only handle used from here on.
    int id = added.getEmployeeID();
    assertEquals("Byron", gifts.getEmployeeFromID(id).getLastName());

    gifts.updateEmployee(new EmployeeData(id, "Grace", "Hopper"));
    EmployeeData updated = gifts.getEmployeeFromID(id);
    assertEquals("Grace", updated.getFirstName());
    assertEquals("Hopper", updated.getLastName());

    gifts.removeEmployee(updated);
    assertNull(gifts.getEmployeeFromID(id));
    // Removing null is expected to raise ServiceException rather than do nothing.
    assertThrows(ServiceException.class, () -> gifts.removeEmployee(null));
  }

  @Test
  void ordersAreStoredCompletedAndRemoved() throws ServiceException {
    GiftRequest gifts = new GiftRequest();
    // Takes the first stored employee as the order's assignee, so the test needs at least one
    // employee in the database.
    EmployeeData employee = gifts.getAllEmployees().iterator().next();
    // ORDERTEST1 is what finds this order again below, and the contents string keeps its leading
    // space, which the read-back compares exactly.
    gifts.addOrder(
        new OrderData(
            12.49, " caramel mint", "ORDERTEST1", Date.valueOf(LocalDate.now()), "SMALL Chocolates",
            employee));

    // Reads go straight to APIDatabaseController to see what GiftRequest stored.
    APIDatabaseController db = new APIDatabaseController();
    OrderData stored =
        db.getTodaysOrders().stream()
            .filter(o -> o.getDestinationID().equals("ORDERTEST1"))
            .findFirst()
            .orElseThrow();
    OrderData read = db.getOrder(stored.getOrderID());
    // A new order is stored as OPEN, and completeOrder turns it into Delivered.
    assertEquals(OrderStatus.OPEN, read.getStatus());
    assertEquals("SMALL Chocolates", read.getType());
    assertEquals(" caramel mint", read.getOrderContents());
    // Both dates are compared as year-month-day strings, so a SQL date of today matches
    // LocalDate.now().
    assertEquals(LocalDate.now().toString(), read.getDate().toString());
    assertEquals(employee.getEmployeeID(), read.getAssigned().getEmployeeID());
    assertEquals(12.49, read.getTotal());

    gifts.completeOrder(read.getOrderID());
    assertEquals(OrderStatus.Delivered, db.getOrder(read.getOrderID()).getStatus());

    gifts.removeOrder(read);
    assertNull(db.getOrder(read.getOrderID()));
    // After removal the order is gone both from a lookup by id and from today's list.
    assertTrue(db.getTodaysOrders().stream().noneMatch(o -> o.getOrderID() == read.getOrderID()));
    assertThrows(ServiceException.class, () -> gifts.removeOrder(null));
  }
}
