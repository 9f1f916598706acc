package app.render;

/**
 * A part that a realizer configuration may hold; it has no methods.
 */
public interface H8 {
}
