package app.reflect;

/**
 * A chain of edges.
 */
public class EdgeList extends graph.base.Chain {
}
