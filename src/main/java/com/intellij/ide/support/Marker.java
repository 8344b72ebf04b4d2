package com.intellij.ide.support;

/**
 * Holds the current marker; no marker is ever current.
 */
public class Marker {

  private static Object current;

  public static Object current() {
    return current;
  }
}
