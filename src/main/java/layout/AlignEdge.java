package layout;

import app.reflect.Edge;
import graph.base.EdgeMap;
import graph.base.Node;

/**
 * Holds the edge, its endpoints and the Coord read from the edge map at construction. The anchor
 * stays null until assignAnchor sets it.
 */
class AlignEdge {
    private final Edge source;
    private final Coord group;
    private final EdgeMap graph;
    private final Node left;
    private final Node right;
    private Node anchor;

    private AlignEdge(Edge e, EdgeMap graph) {
        this.source = e;
        this.group = (Coord)graph.get(e);
        this.graph = graph;
        this.left = e.source();
        this.right = e.target();
    }

    private void setAnchor(Node n) {
        this.anchor = n;
    }

    public EdgeMap getGraph() {
        return this.graph;
    }

    public Edge getSource() {
        return this.source;
    }

    public Coord getGroup() {
        return this.group;
    }

    public Node getLeft() {
        return this.left;
    }

    public Node getRight() {
        return this.right;
    }

    public Node getAnchor() {
        return this.anchor;
    }

    /**
     * tag is unused.
     */
    AlignEdge(Edge e, EdgeMap graph, AccessTag tag) {
        this(e, graph);
    }

    static void assignAnchor(AlignEdge edge, Node node) {
        edge.setAnchor(node);
    }
}
