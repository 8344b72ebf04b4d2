package com.intellij.ide.support.state;

/**
 * Mode flags. Both read false; nothing sets them in normal operation.
 */
public class Switches {

  private static boolean active;

  private static boolean checking;

  public static boolean isActive() {
    return active;
  }

  public static void setMode(final boolean mode) {
    active = mode;
  }

  public static boolean isChecking() {
    return checking;
  }
}
