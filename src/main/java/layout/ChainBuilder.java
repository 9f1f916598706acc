/*
 * Moves the non-root members of a node list into the row that holds the root's slot. track appends
 * them to that row and records them in a new Tracker. rebuild marks them in that tracker, so it
 * must run after track, and then inserts them relative to the root's link in a copy of the row's
 * items, which replaces the row's list.
 */
package layout;

class ChainBuilder {

  private final app.reflect.Indexed root;
  private final app.reflect.IndexedList nodes;
  private final LayerPlan plan;
  private app.util.Tracker tracker;

  ChainBuilder(app.reflect.IndexedList nodes, LayerPlan plan) {
    this.nodes = nodes;
    root = nodes.getRoot();
    this.plan = plan;
  }

  void track(app.layout.Graph graph, Rows rows) {
    boolean enabled = Toggles.enabled;
    Row row = rows.get(plan.slotOf(root).getIndex());
    tracker = new app.util.Tracker(graph);
    app.reflect.LinkCursor cursor = nodes.cursor();
    while (cursor.hasNext()) {
      app.reflect.Indexed item = cursor.next();
      // The root is skipped, so it is neither added to its own row nor tracked.
      if (item != root) {
        row.append(item);
        tracker.add(item);
      }
      cursor.advance();
      if (enabled) {
        break;
      }
    }
  }

  void rebuild(Rows rows) {
    boolean enabled = Toggles.enabled;
    Row row = rows.get(plan.slotOf(root).getIndex());
    // Insertions go into a copy built from the row's current items, and the copy is written back
    // only after the loop.
    app.reflect.IndexedList copy = new app.reflect.IndexedList(row.getItems());
    app.reflect.LinkNode rootLink = copy.linkOf(root);
    app.reflect.LinkCursor cursor = nodes.cursor();
    while (cursor.hasNext()) {
      app.reflect.Indexed item = cursor.next();
      if (enabled) {
        return;
      }
      if (item != root) {
        tracker.mark(item, true);
        row.add(item);
        copy.insert(item, rootLink);
      }
      cursor.advance();
      if (enabled) {
        break;
      }
    }
    row.setItems(copy);
  }
}
