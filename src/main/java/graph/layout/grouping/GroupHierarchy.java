package graph.layout.grouping;

import java.util.HashMap;

import graph.base.Chain;
import graph.base.Cursor;
import graph.base.Node;
import graph.base.NodeAttrs;
import graph.layout.LayoutGraph;

/**
 * The groups of a graph, read from its node id, parent id and group providers.
 */
public class GroupHierarchy {
  private final NodeAttrs ids;
  private final NodeAttrs groupFlags;
  // children by the parent's id; nodes without a parent under null
  private HashMap children = new HashMap();

  public GroupHierarchy(LayoutGraph graph) {
    this(graph, graph.getDataProvider(GroupingKeys.NODE_ID_KEY),
        graph.getDataProvider(GroupingKeys.PARENT_ID_KEY), graph.getDataProvider(GroupingKeys.GROUP_KEY));
  }

  public GroupHierarchy(LayoutGraph graph, NodeAttrs ids, NodeAttrs parentIds, NodeAttrs groupFlags) {
    this.ids = ids;
    this.groupFlags = groupFlags;
    for (Cursor cursor = graph.nodes(); cursor.ok(); cursor.advance()) {
      Object parentId = parentIds.get(cursor.node());
      Chain siblings = (Chain) children.get(parentId);
      if (siblings == null) {
        siblings = new Chain();
        children.put(parentId, siblings);
      }
      siblings.add(cursor.node());
    }
  }

  public static boolean isGrouped(LayoutGraph graph) {
    return graph.getDataProvider(GroupingKeys.NODE_ID_KEY) != null
        && graph.getDataProvider(GroupingKeys.PARENT_ID_KEY) != null
        && graph.getDataProvider(GroupingKeys.GROUP_KEY) != null;
  }

  /**
   * null stands for the top level.
   */
  public Node getRoot() {
    return null;
  }

  /**
   * A fresh chain of the nodes whose parent id is the node's id; for the root, the nodes without
   * a parent.
   */
  public Chain getChildren(Node node) {
    Chain result = new Chain();
    Chain found = (Chain) children.get(node == null ? null : ids.get(node));
    if (found != null) {
      result.addAll(found);
    }
    return result;
  }

  public boolean isGroupNode(Node node) {
    return Boolean.TRUE.equals(groupFlags.get(node));
  }

  public void dispose() {
    children = null;
  }
}
