/*
 * Checks that DoubleKey orders keys by their numeric value, returning exactly -1, 0 or 1.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DoubleKeyTest {

   @Test
   public void ordersByValue() {
      DoubleKey key = new DoubleKey(1.5, null);
      assertEquals(-1, key.compareTo(new DoubleKey(2.5, null)));
      assertEquals(0, key.compareTo(new DoubleKey(1.5, null)));
      // The negative value -1 still compares below 1.5.
      assertEquals(1, key.compareTo(new DoubleKey(-1, null)));
   }
}
