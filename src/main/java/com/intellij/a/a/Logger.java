package com.intellij.a.a;

/**
 * Writes debug records of one category to the standard error stream. Debug records are written only while the system
 * property {@code <category>.debug} is {@code true}.
 */
public class Logger {

  private final String category;

  public Logger(final String category) {
    this.category = category;
  }

  public boolean isDebugEnabled() {
    return Boolean.getBoolean(this.category + ".debug");
  }

  public void debug(final Throwable t) {
    if (isDebugEnabled()) {
      System.err.println("DEBUG " + this.category + ": " + t);
      t.printStackTrace(System.err);
    }
  }
}
