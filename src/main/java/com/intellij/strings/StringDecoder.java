/*
 * Keeps message strings under two layers of DES. The static initializer removes the outer layer
 * with a class-level key into strings, and lookup removes the inner layer of one slot on demand,
 * storing the text in cache. getMessage builds its key by packing three integer arguments into one
 * long and XORing it with seed, then maps a code to a fixed pair of slot and key constant. Cipher
 * objects for the inner layer are kept per thread in contexts, while cache is shared by all
 * threads.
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

public class StringDecoder {
  private static final long seed = LongKeyNode.node(530019089171812864L, 3809708270882473947L, null).advance(142835916672569L);
  private static final String[] strings;
  private static final String[] cache;
  /**
   * Maps a thread id to {Cipher, SecretKeyFactory, zero IV}. Nothing in this class removes an
   * entry.
   */
  private static final Map contexts = new HashMap(13);


  static {
    try {
      long key = 0x224c59133633L ^ seed;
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
      strings = new String[9];
      length = string.length();
      char step = 24;
      int position = -1;
      // the first chunk has a fixed length, each later one is prefixed by its length
      while (true) {
        // Trace: position starts at -1, so the first chunk is chars 0-23 and position ends at 24.
        // The char there gives the next chunk's length, and ++position skips it.
        strings[counter++] = decodeModifiedUtf8(decryptor.doFinal(string.substring(++position, position += step).getBytes("ISO-8859-1"))).intern();
        // The loop stops once a chunk reaches the literal's end. Each chunk takes the next slot of
        // strings.
        if (position >= length) {
          break;
        }
        step = string.charAt(position);
      }

      string = "";
      length = string.length();
      // The second literal keeps filling strings after the first, with a first chunk of 32 chars.
      step = 32;
      position = -1;
      while (true) {
        strings[counter++] = decodeModifiedUtf8(decryptor.doFinal(string.substring(++position, position += step).getBytes("ISO-8859-1"))).intern();
        if (position >= length) {
          break;
        }
        step = string.charAt(position);
      }

      // Slots stay null until lookup decrypts them.
      cache = new String[9];
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public static String getMessage(int code, int offset, int increment, byte storeId) {
    // Offset fills bits 32-63, the low 24 bits of increment fill bits 8-31, and the low 8 bits of
    // storeId fill bits 0-7. For example, offset 1, increment 2 and storeId 3 give
    // 0x0000000100000203L. A storeId of -1 adds 0xFF, because >>> 56 drops the sign extension.
    long key = ((long) offset << 32 | (long) increment << 40 >>> 32 | (long) storeId << 56 >>> 56) ^ seed;
    try {
      switch (code) {
        case 0:
          return lookup(29988, 0x38097557a5d25caeL ^ key);
        case 1:
          return lookup(25646, 0x1b9e76c65460cda7L ^ key);
        case 2:
          return lookup(19630, 0x3a07ec302fc1e520L ^ key);
        case 3:
          return lookup(15108, 0x11dc6d8bf529928fL ^ key);
        case 4:
          return lookup(12345, 0x44d9e7aae0de19b6L ^ key);
        case 5:
          return lookup(2202, 0x31d0b02bdd14a112L ^ key);
        case 6:
          return lookup(10690, 0x61ff83884768804eL ^ key);
        case 7:
          return lookup(6407, 0x5b1cc88688d6b08aL ^ key);
      }
    } catch (IllegalArgumentException e) {
      // unwrap returns its argument, so the same IllegalArgumentException propagates.
      throw unwrap(e);
    }
    // Codes outside 0-7 end here. The exception text is the string from lookup(298, …) followed by
    // the code.
    throw new IllegalArgumentException(lookup(298, 0x409e4414d62428a8L ^ key) + code);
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
      // Only the low 15 bits of key choose the slot; for example, idx0 3 with low bits 0x665c
      // gives index 3. An index outside 0-8 throws ArrayIndexOutOfBoundsException, which is
      // rethrown unchanged.
      int index = idx0 ^ (int)(key & 0x7fff) ^ 0x665c;
      // Decryption happens only while the slot is null, so later calls return the cached text
      // whatever key they pass.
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
          throw new RuntimeException("com/intellij/B/a/H", e);
        }

        byte[] keyBytes = new byte[8];
        keyBytes[0] = (byte)(key >>> 56);
        for (int i = 1; i < 8; i++) {
          keyBytes[i] = (byte)(key << (i * 8) >>> 56);
        }
        // The key bytes are the big-endian bytes of key; DESKeySpec reads the first eight.
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKey secret = ((SecretKeyFactory)ctx[1]).generateSecret(keySpec);
        ((Cipher)ctx[0]).init(Cipher.DECRYPT_MODE, secret, ((IvParameterSpec)ctx[2]));
        // ISO-8859-1 turns each char up to 0xFF back into the byte of the same value from the
        // outer layer.
        byte[] bytes = strings[index].getBytes("ISO-8859-1");
        // With a wrong DES key, doFinal usually fails the padding check, and rethrow passes that
        // exception on unchanged.
        cache[index] = decodeModifiedUtf8(((Cipher)ctx[0]).doFinal(bytes));
      }
      return cache[index];
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The cast to an erased type variable throws the original throwable unchanged, even a checked
   * one. The return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
