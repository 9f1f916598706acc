/*
 * A source of a single double value, read through getValue.
 */
package B.util;

public interface ValueSource {
   double getValue();
}
