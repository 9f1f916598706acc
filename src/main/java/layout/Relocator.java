/*
 * Receives an edge to relocate; LayoutPass queues it for rerouting.
 */
package layout;

interface Relocator {
  void relocate(app.layout.Graph graph, app.reflect.Edge edge);
}
