package edu.wpi.cs3733.c20.teamS;

/**
 * What a dialog emits when it completes: its result, and the value it produced when that result is
 * OK (null on cancel).
 */
public final class DialogEvent<T> {
  private final DialogResult result;
  private final T value;

  private DialogEvent(DialogResult result, T value) {
    this.result = result;
    this.value = value;
  }

  public static <T> DialogEvent<T> ok(T value) {
    return new DialogEvent<>(DialogResult.OK, value);
  }

  public static <T> DialogEvent<T> cancel() {
    return new DialogEvent<>(DialogResult.CANCEL, null);
  }

  public DialogResult result() {
    return result;
  }

  public T value() {
    return value;
  }
}
