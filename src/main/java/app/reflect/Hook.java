package app.reflect;

/**
 * Gives the edge an item hangs on.
 */
public interface Hook {
  Edge getEdge();
}
