package graph.base;

/**
 * A chain of edges.
 */
public class EdgeList extends Chain {
}
