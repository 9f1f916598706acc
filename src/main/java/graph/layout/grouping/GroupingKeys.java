package graph.layout.grouping;

/**
 * Provider keys: a node's id, its parent group's id, and whether it is a group node (Boolean).
 */
public class GroupingKeys {
  public static final Object NODE_ID_KEY = "GroupingKeys.NODE_ID_KEY";
  public static final Object PARENT_ID_KEY = "GroupingKeys.PARENT_ID_KEY";
  public static final Object GROUP_KEY = "GroupingKeys.GROUP_KEY";
}
