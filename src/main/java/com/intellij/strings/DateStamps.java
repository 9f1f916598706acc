/*
 * Decrypts a single string once, during class initialization, with DES keyed from seed, and uses
 * it as the SimpleDateFormat pattern by which _toDateInt turns a Date into an int. It also holds a
 * static String array that setKeys writes and getKeys returns.
 */
package com.intellij.strings;

import com.intellij.ide.cipher.LongKeyNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateStamps {
  private static String[] keys;

  private static final long seed = LongKeyNode.node(-3564442846015839794L, -6699940741217755983L, null).advance(250518414072996L);
  private static final String dateFormat;


  static {
    try {
      long key = 0x59bad0004f9cL ^ seed;
      setKeys(null);
      Cipher decryptor = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // Splits key into eight big-endian bytes, with byte i taken from bits 63-8i down to 56-8i,
      // so 0x0102030405060708L gives 01, 02, … 08.
      keyBytes[0] = (byte)(key >>> 56);
      for (int i = 1; i < 8; i++) {
        keyBytes[i] = (byte)(key << (i * 8) >>> 56);
      }
      decryptor.init(Cipher.DECRYPT_MODE,
                     keyFactory.generateSecret(new DESKeySpec(keyBytes)),
                     new IvParameterSpec(new byte[8]));
      // A failure anywhere in this block is rethrown as is, so class initialization fails and no
      // method can run.
      dateFormat = decodeModifiedUtf8(decryptor.doFinal("".getBytes("ISO-8859-1"))).intern();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public static int _toDateInt(long secret, Date date) {
    long key = seed ^ secret;
    // The formatted text must be all digits and fit in an int, or Integer.valueOf throws
    // NumberFormatException. Locale.US keeps the output independent of the default locale.
    return Integer.valueOf(new SimpleDateFormat(dateFormat, Locale.US).format(date));
  }

  public static void setKeys(String[] keys) {
    DateStamps.keys = keys;
  }

  public static String[] getKeys() {
    return keys;
  }

  /**
   * Each group of 1 to 3 bytes becomes one char; for example C3 A9 gives (0x03<<6)|0x29 = U+00E9.
   * Bytes below 0xC0 are copied as they are.
   */
  private static String decodeModifiedUtf8(byte[] bytes) {
    char[] chars = new char[bytes.length];
    int len = 0;
    for (int i = 0; i < bytes.length; i++) {
      int b1 = 0xff & bytes[i];
      if (b1 < 0xc0) {
        chars[len++] = (char)b1;
      } else if (b1 < 0xe0) {
        char result = (char)((b1 & 0x1f) << 6);
        b1 = 0xff & bytes[++i];
        result |= (b1 & 0x3f);
        chars[len++] = result;
      } else if (i < bytes.length - 2) {
        char result = (char)((b1 & 0x0f) << 12);
        b1 = 0xff & bytes[++i];
        result |= (b1 & 0x3f) << 6;
        b1 = 0xff & bytes[++i];
        result |= (b1 & 0x3f);
        chars[len++] = result;
      }
    }
    return new String(chars, 0, len);
  }

  /**
   * The cast is to an erased type variable, so the original throwable, checked or not, is thrown
   * unchanged. The RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
