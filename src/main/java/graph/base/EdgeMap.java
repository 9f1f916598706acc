package graph.base;

/**
 * Values by edge.
 */
public class EdgeMap extends NodeMap {
}
