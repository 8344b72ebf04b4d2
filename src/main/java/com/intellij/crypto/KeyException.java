package com.intellij.crypto;

/**
 * Thrown when a licence key cannot be read or is refused.
 */
public class KeyException extends Exception {

  public KeyException(final String message) {
    super(message);
  }
}
