package com.intellij.ide.support;

/**
 * Flag holder left behind by the obfuscator: no marker is ever current.
 */
public class Marker {

  private static Object current;

  public static Object current() {
    return current;
  }
}
