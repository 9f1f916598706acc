/*
 * Adapts a Layerer to fill a Layers object: the delegate writes a layer number for each node and
 * collects edges, then layout creates that many layers, places each node and reverses the
 * collected edges.
 */
package layout;

import graph.base.Cursor;
import app.reflect.Edge;
import graph.base.EdgeList;
import graph.base.Link;
import graph.base.Node;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.layered.Layerer;

public class LayerAssigner
implements LayerBuilder {
	private Layerer delegate;

	public LayerAssigner(Layerer delegate) {
		if (delegate == null) {
			throw new IllegalArgumentException();
		}
		this.delegate = delegate;
	}

	public void layout(LayoutGraph graph, Layers layers, BlockMap blockMap) {
		boolean debug = GroupSupport.debug;
		EdgeList edgeList = new EdgeList();
		NodeMap nodeMap = graph.createNodeMap();
		// Layers 0 to count-1 are inserted before any node is placed, so
		// getLayer(nodeMap.getInt(node)) finds an existing layer for numbers in that range.
		int count = this.delegate.assignLayers(graph, nodeMap, edgeList);
		int index = 0;
		while (index < count) {
			layers.insertLayer((byte) 0, index);
			index++;
			if (debug) {
				break;
			}
		}
		Cursor cursor = graph.nodes();
		while (cursor.ok()) {
			Node node = cursor.node();
			layers.getLayer(nodeMap.getInt(node)).addNode(node);
			cursor.advance();
			if (debug) {
				break;
			}
		}
		// Each edge that the delegate listed is reversed in the graph only after all nodes have
		// been placed.
		Link cell = edgeList.firstCell();
		while (cell != null) {
			graph.reverseEdge((Edge) cell.value());
			cell = cell.next();
			if (debug) {
				return;
			}
		}
		graph.disposeNodeMap(nodeMap);
	}

	public Layerer getDelegate() {
		return this.delegate;
	}

	public void setDelegate(Layerer delegate) {
		if (delegate == null) {
			throw new IllegalArgumentException();
		}
		this.delegate = delegate;
	}

}
