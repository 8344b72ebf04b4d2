package com.intellij.task;

import com.intellij.ide.support.Marker;

public class TaskException extends Exception {

  private static Marker[] cache;
  public static void setCache(Marker[] cache) {
    TaskException.cache = cache;
  }
  public static Marker[] getCache() {
    return cache;
  }

  static {
    if (getCache() == null) {
      setCache(new Marker[4]);
    }
  }
  public TaskException() {
  }

  /**
   * Creates a new task exception with the specified cause.
   *
   * @param cause   the cause, saved for later retrieval by the {@link #getCause()} method. A {@code null} value is permitted, and indicates that the cause is nonexistent or unknown.
   */
  public TaskException(final Throwable cause) {
    super(cause);
  }
}
