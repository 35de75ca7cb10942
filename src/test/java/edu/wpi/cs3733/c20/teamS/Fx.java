package edu.wpi.cs3733.c20.teamS;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Labeled;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Test helper: runs steps on the JavaFX thread and finds nodes in the showing windows. */
public final class Fx {
  static {
    try {
      Platform.startup(() -> {});
    } catch (IllegalStateException alreadyStarted) {
      // another test class started it
    }
    Platform.setImplicitExit(false);
  }

  public interface Step<T> {
    T call() throws Exception;
  }

  public interface VoidStep {
    void run() throws Exception;
  }

  /** Runs a step on the JavaFX thread and returns its result, rethrowing what it threw. */
  public static <T> T call(Step<T> step) throws Exception {
    CompletableFuture<T> result = new CompletableFuture<>();
    Platform.runLater(
        () -> {
          try {
            result.complete(step.call());
          } catch (Throwable t) {
            result.completeExceptionally(t);
          }
        });
    try {
      return result.get(20, TimeUnit.SECONDS);
    } catch (ExecutionException e) {
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
  }

  public static void run(VoidStep step) throws Exception {
    call(() -> {
      step.run();
      return null;
    });
  }

  /** The showing windows, oldest first. */
  public static List<Window> windows() {
    return new ArrayList<>(Window.getWindows());
  }

  /** The newest showing window that holds a node with this fx:id. */
  public static Window window(String id) {
    List<Window> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      if (windows.get(i).getScene().lookup("#" + id) != null) {
        return windows.get(i);
      }
    }
    throw new AssertionError("no window shows #" + id);
  }

  @SuppressWarnings("unchecked")
  public static <T extends Node> T node(String id) {
    return (T) window(id).getScene().lookup("#" + id);
  }

  /** The newest showing button or radio button with this text. */
  @SuppressWarnings("unchecked")
  public static <T extends ButtonBase> T button(String text) {
    List<Window> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      Node found = find(windows.get(i).getScene().getRoot(), text);
      if (found != null) {
        return (T) found;
      }
    }
    throw new AssertionError("no button reads " + text);
  }

  private static Node find(Node node, String text) {
    if (node instanceof ButtonBase && text.equals(((Labeled) node).getText())) {
      return node;
    }
    if (node instanceof Parent) {
      for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
        Node found = find(child, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  public static void closeAll() throws Exception {
    run(() -> windows().forEach(w -> ((Stage) w).close()));
  }
}
