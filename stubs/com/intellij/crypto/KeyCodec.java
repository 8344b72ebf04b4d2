// Stand-in for the licence key codec (RSA decoding, field reading and signature check of a key): it decodes nothing,
// and verify refuses every key.
package com.intellij.crypto;

import java.math.BigInteger;

final class KeyCodec {

  private KeyCodec() {
  }

  static byte[] decode(final String header, final KeyInfo info, final BigInteger exponent, final BigInteger modulus) {
    return new byte[0];
  }

  static void readFields(final byte[] bytes, final KeyInfo info, final String signature, final int count) {
  }

  static void verify(final byte[] bytes, final KeyInfo info, final String signature, final int flags) throws KeyException {
    throw new KeyException("licence key refused");
  }
}
