/*
 * Holds one edge for alignment together with the Coord stored for it in an EdgeMap, its source and
 * target as left and right nodes, and an anchor node. Objects are built only through the
 * package-level constructor, and the anchor is set only through static assignAnchor.
 */
package layout;

import app.reflect.Edge;
import graph.base.EdgeMap;
import graph.base.Node;

class AlignEdge {
    private final Edge edge;
    private final Coord coord;
    private final EdgeMap coords;
    private final Node left;
    private final Node right;
    private Node anchor;

    private AlignEdge(Edge edge, EdgeMap coords) {
        this.edge = edge;
        // The Coord is read once here, so later changes to coords for this edge are not seen
        // through getCoord.
        this.coord = (Coord)coords.get(edge);
        this.coords = coords;
        this.left = edge.source();
        this.right = edge.target();
    }

    private void setAnchor(Node n) {
        this.anchor = n;
    }

    public EdgeMap getCoords() {
        return this.coords;
    }

    public Edge getEdge() {
        return this.edge;
    }

    public Coord getCoord() {
        return this.coord;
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

    AlignEdge(Edge edge, EdgeMap coords, AccessTag tag) {
        this(edge, coords);
    }

    static void assignAnchor(AlignEdge edge, Node node) {
        edge.setAnchor(node);
    }
}
