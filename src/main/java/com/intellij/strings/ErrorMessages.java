/*
 * Keeps message strings under two layers of DES. The static initializer removes the outer layer
 * with a class-level key and fills strings. Later, lookup removes the inner layer of one slot with
 * a key derived from the caller, and stores the text in cache. getMessage maps a code to a fixed
 * pair of index and key constant, mixing in the caller's key XOR seed. Cipher objects for the
 * inner layer are kept per thread in contexts, while cache is shared by all threads.
 */
package com.intellij.strings;

import com.intellij.ide.cipher.LongKeyNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ErrorMessages {
  private static final long seed = LongKeyNode.node(8430780876418081081L, 6512105699306928451L, null).advance(223285917588226L);
  private static final String[] strings;
  private static final String[] cache;
  /**
   * Maps a thread id to {Cipher, SecretKeyFactory, zero IV}. Nothing in this class removes an
   * entry.
   */
  private static final Map contexts = new HashMap(13);


  static {
    try {
      long key = 0x6f97f21a7729L ^ seed;
      Cipher decryptor = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        keyBytes[i] = (byte) (key << (i * 8) >>> 56);
      }
      decryptor.init(Cipher.DECRYPT_MODE,
                     keyFactory.generateSecret(new DESKeySpec(keyBytes)),
                     new IvParameterSpec(new byte[8]));
      int counter = 0;
      String string = "";
      int length;
      strings = new String[10];
      length = string.length();
      char step = 16;
      int position = -1;
      // the first chunk has a fixed length, each later one is prefixed by its length
      while (true) {
        // Trace: position starts at -1, so the first chunk is chars 0-15 and position ends at 16.
        // The char at 16 then gives the next chunk's length, and ++position skips that char, so
        // the next chunk starts at 17.
        strings[counter++] = decodeModifiedUtf8(decryptor.doFinal(string.substring(++position, position += step).getBytes("ISO-8859-1"))).intern();
        // The loop stops once a chunk ends at or past the literal's end. Each chunk fills the next
        // slot of strings.
        if (position >= length) {
          break;
        }
        step = string.charAt(position);
      }

      // The second literal keeps filling strings from where counter stopped, again starting with a
      // 16-char first chunk.
      string = "";
      length = string.length();
      step = 16;
      position = -1;
      while (true) {
        strings[counter++] = decodeModifiedUtf8(decryptor.doFinal(string.substring(++position, position += step).getBytes("ISO-8859-1"))).intern();
        if (position >= length) {
          break;
        }
        step = string.charAt(position);
      }

      // Slots stay null until lookup decrypts them.
      cache = new String[10];
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public static String getMessage(int code, long key) {
    // Each case's key is its constant XOR this value, so a wrong caller key gives lookup a wrong
    // slot or a wrong DES key.
    key ^= seed;
    try {
      switch (code) {
        case 1:
          return lookup(10062, 0x6aacac75a20fcf0dL ^ key);
        case 4:
          return lookup(20147, 0x1be5f97318d3a6f1L ^ key);
        case 5:
          return lookup(4300, 0x3357abc94c64788dL ^ key);
        case 6:
          return lookup(30638, 0x56e3413c20cb1feeL ^ key);
        case 7:
          return lookup(12718, 0x2c4cc8201bcdd9e9L ^ key);
        case 8:
          return lookup(23238, 0x3a96fd1cac4d3280L ^ key);
        case 9:
          return lookup(2070, 0x56cb0809d59fe053L ^ key);
        case 10:
          return lookup(4456, 0x2769bf50a71bf92cL ^ key);
        case 11:
          return lookup(12577, 0x3f944434a15c596aL ^ key);
      }
    } catch (IllegalArgumentException e) {
      // unwrap returns its argument, so the same IllegalArgumentException propagates.
      throw unwrap(e);
    }
    // Codes without a case, such as 0, 2 or 3, end here. The exception text is the string from
    // lookup(20391, …) followed by the code.
    throw new IllegalArgumentException(lookup(20391, 0x7916774cb154a7edL ^ key) + code);
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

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

  private static String lookup(int idx0, long key) {
    try {
      // Only the low 15 bits of key pick the slot; for example, idx0 5 with low bits 0x361b gives
      // index 5. An index outside 0-9 throws ArrayIndexOutOfBoundsException, which the outer catch
      // rethrows.
      int index = idx0 ^ (int)(key & 0x7fff) ^ 0x361b;
      // The cache check comes before any decryption, so key matters only on the first lookup of
      // each slot.
      if (cache[index] == null) {
        Object[] ctx;
        try {
          // cipher objects are kept per thread
          Long threadId = Thread.currentThread().getId();
          ctx = (Object[])contexts.get(threadId);
          if (ctx == null) {
            ctx = new Object[3];
            ctx[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            ctx[1] = SecretKeyFactory.getInstance("DES");
            ctx[2] = new IvParameterSpec(new byte[8]);
            contexts.put(threadId, ctx);
          }
        } catch (Exception e) {
          // If a Cipher or SecretKeyFactory cannot be obtained, the failure is wrapped in a
          // RuntimeException with a fixed text.
          throw new RuntimeException("com/intellij/B/a/W", e);
        }

        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte)(key >>> 56);
        for (int i = 1; i < 8; i++) {
          keyBytes[i] = (byte)(key << (i * 8) >>> 56);
        }
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKey secret = ((SecretKeyFactory)ctx[1]).generateSecret(keySpec);
        ((Cipher)ctx[0]).init(Cipher.DECRYPT_MODE, secret, ((IvParameterSpec)ctx[2]));
        // ISO-8859-1 turns each char up to 0xFF back into the byte of the same value, which
        // restores the outer layer's output.
        byte[] bytes = strings[index].getBytes("ISO-8859-1");
        // With a wrong DES key, doFinal usually fails the padding check, and that exception is
        // passed on unchanged.
        cache[index] = decodeModifiedUtf8(((Cipher)ctx[0]).doFinal(bytes));
      }
      return cache[index];
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
