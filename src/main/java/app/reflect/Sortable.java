package app.reflect;

/**
 * Has no methods.
 */
public interface Sortable {
}
