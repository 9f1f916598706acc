/*
 * Wraps a double in a Comparable so values can be sorted, ordering them by Ints.compare on the
 * stored values.
 */
package app.render;

import B.util.Ints;

class DoubleKey implements Comparable {
   double value;

   private DoubleKey(double value) {
      this.value = value;
   }

   public int compareTo(Object o) {
      DoubleKey other = (DoubleKey)o;
      return Ints.compare(this.value, other.value);
   }

   DoubleKey(double value, DoubleKeyAccess access) {
      this(value);
   }
}
