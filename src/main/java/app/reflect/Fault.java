package app.reflect;

/**
 * An unchecked fault of the library.
 */
public class Fault extends RuntimeException {
}
