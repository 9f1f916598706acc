package layout;

import graph.base.Chain;
import graph.base.Cursor;
import graph.base.Node;
import graph.base.NodeAttrs;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grouping.GroupHierarchy;

/**
 * Gives each group node the mean of its children's values, inner groups first.
 */
class GroupValueResolver {
  private final NodeAttrs values;
  private final NodeAttrs groupFlags;
  private final NodeMap resolved = new NodeMap();
  private GroupHierarchy hierarchy;
  private Chain pending;

  /**
   * The marker is ignored.
   */
  GroupValueResolver(LayoutGraph graph, NodeAttrs values, NodeAttrs groupFlags, LayoutMarker marker) {
    this.values = values;
    this.groupFlags = groupFlags;
  }

  void init(LayoutGraph graph, NodeAttrs ids, NodeAttrs parentIds) {
    hierarchy = new GroupHierarchy(graph, ids, parentIds, groupFlags);
    pending = new Chain();
    addGroups(hierarchy.getRoot());
  }

  // Each group below the node goes in after the groups inside it.
  private void addGroups(Node node) {
    for (Cursor cursor = hierarchy.getChildren(node).cursor(); cursor.ok(); cursor.advance()) {
      if (hierarchy.isGroupNode(cursor.node())) {
        addGroups(cursor.node());
        pending.add(cursor.node());
      }
    }
  }

  Cursor pendingNodes() {
    return pending.cursor();
  }

  /**
   * The mean of the children's values, taking the resolved value of a child group.
   * A group with no children keeps its given value.
   */
  double resolve(Node group) {
    double sum = 0;
    int count = 0;
    for (Cursor cursor = hierarchy.getChildren(group).cursor(); cursor.ok(); cursor.advance()) {
      Object value = resolved.get(cursor.node());
      sum += ((Number) (value != null ? value : values.get(cursor.node()))).doubleValue();
      count++;
    }
    return count == 0 ? ((Number) values.get(group)).doubleValue() : sum / count;
  }

  void assign(Node node, double value) {
    resolved.set(node, Double.valueOf(value));
  }

  /**
   * Ends the pass: every other node keeps its given value, and the hierarchy is dropped.
   */
  void commit(LayoutGraph graph) {
    for (Cursor cursor = graph.nodes(); cursor.ok(); cursor.advance()) {
      if (resolved.get(cursor.node()) == null) {
        resolved.set(cursor.node(), values.get(cursor.node()));
      }
    }
    hierarchy.dispose();
  }

  static NodeAttrs resultOf(GroupValueResolver resolver) {
    return resolver.resolved;
  }
}
