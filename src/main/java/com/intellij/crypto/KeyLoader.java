/*
 * Checks a signed key. load passes the header and the two static BigIntegers to KeyCodec.decode,
 * which fills a KeyInfo and returns the signed bytes; readFields and verify then work on those
 * bytes with the signature. Both BigIntegers are set once, at class load, by DES-decrypting chunks
 * of a packed string and parsing the first two results as hexadecimal. Any failure there escapes
 * unwrapped and stops the class from initializing.
 */
package com.intellij.crypto;

import app.table.PackedKey;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class KeyLoader {
  private static BigInteger PUBLIC_MODULUS;
  private static BigInteger PUBLIC_EXPONENT;

  /**
   * decode must run first because readFields and verify both consume its signedPart; a
   * KeyException from any step means no KeyInfo is returned.
   */
  public static KeyInfo load(String header, String signature) throws KeyException {
    final KeyInfo result = new KeyInfo();
    byte[] signedPart = KeyCodec.decode(header, result, PUBLIC_EXPONENT, PUBLIC_MODULUS);
    KeyCodec.readFields(signedPart, result, signature, 14);
    KeyCodec.verify(signedPart, result, signature, -1);
    return result;
  }

  public static void setStrings(String[] strings) {
    KeyLoader.strings = strings;
  }

  public static String[] getStrings() {
    return strings;
  }

  // Decrypts the packed key strings with a DES key derived at load time.
  static {
    try {
      final long KEY = PackedKey.interned(-7959608678488070804L, -2071204783512664423L, null).absorb(34601497162007L) ^ 0x2ad988330a28L;
      setStrings(new String[4]);
      String[] tokens = new String[2];

        final Cipher decoder = Cipher.getInstance("DES/CBC/PKCS5Padding");
        final SecretKeyFactory sKeyFactory = SecretKeyFactory.getInstance("DES");
        final byte[] key = new byte[8];
        for (int i = 0; i < 8; i++) {
          // Splits KEY big-endian: the left shift by i*8 and then the unsigned shift by 56 keep
          // byte i from the top, so i = 0 gives the most significant byte.
          key[i]=(byte)(KEY<<i*8 >>>56);
        }
        final DESKeySpec keySpec = new DESKeySpec(key);
        final SecretKey sKey = sKeyFactory.generateSecret(keySpec);
        final IvParameterSpec initializationVector = new IvParameterSpec(new byte[key.length]);
        decoder.init((int)Cipher.DECRYPT_MODE, sKey, initializationVector);

      final String packed = "";
      final int length = packed.length();
      int i = 0;
      char chunk = '\u0088';
      int s = -1;
      while (true) {
        // Each chunk starts one past its length character. The first length is fixed at 0x88
        // (136), so the first chunk is substring(0, 136). Each later length is the character at
        // index 136, 137 + chunk and so on.
        s++;
        tokens[i++] = decodeUtf8(decoder.doFinal(packed
          .substring(s, s + chunk).getBytes("ISO-8859-1"))).intern();
        if ((s += chunk) >= length) {
          break;
        }
        chunk = packed.charAt(s);
      }
      PUBLIC_MODULUS = new BigInteger(tokens[0],16);
      PUBLIC_EXPONENT= new BigInteger(tokens[1],16);
    }
    catch (final Throwable t) {
      throw rethrow(t);
    }
  }
  private static String[] strings;



  // Lenient UTF-8 decoding of one-, two- and three-byte sequences.
  private static String decodeUtf8(final byte[] bytes) {
    final char[] chars = new char[bytes.length];
    int i = 0;
    int j = 0;
    final int length = bytes.length;
    for (; i < length; i++) {
      final int k = 0xFF & bytes[i];
      if (k < 0xC0) {
        chars[j++] = (char)k;
      }
      else if (k < 0xE0) {
        chars[j++] = (char)((char)(k & 0x1F) << 6 | (char)(bytes[++i] & 0x3F));
      }
      else {
        // A three-byte lead with fewer than two bytes after it is skipped.
        if (i >= length - 2) {
          continue;
        }
        chars[j++] = (char)((char)(k & 0xF) << 12 | (char)(bytes[++i] & 0x3F) << 6 | (char)(bytes[++i] & 0x3F));
      }
    }
    return new String(chars, 0, j);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    throw (T) t;
  }
}
