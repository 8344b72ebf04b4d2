package com.intellij.crypto;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class KeyLoaderTest {

  // The packed key data is empty, so the class initialiser fails and no key is ever loaded.
  @Test
  public void everyLoadIsRefused() throws Exception {
    try {
      KeyLoader.load("header", "signature");
      fail("first load must fail");
    }
    catch (ExceptionInInitializerError e) {
      assertTrue(e.getCause() instanceof StringIndexOutOfBoundsException);
    }
    try {
      KeyLoader.load("header", "signature");
      fail("second load must fail");
    }
    catch (NoClassDefFoundError e) {
      // the class stays unusable
    }
  }
}
