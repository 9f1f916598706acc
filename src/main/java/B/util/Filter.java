/*
 * An interface with one test, accept, that answers true or false for an object.
 */
package B.util;

public interface Filter {
   boolean accept(Object o);
}
