/*
 * Constraint-graph entry for a layer; assignColumn writes the column through to the wrapped Layer.
 */
package layout;

import graph.layout.grid.Column;

class LayerEntry extends OrderEntry {
  private final Layer layer;

  /**
   * The marker is ignored.
   */
  LayerEntry(Layer layer, LayoutMarker marker) {
    this.layer = layer;
  }

  void assignColumn(Column column) {
    layer.setColumn(column);
  }
}
