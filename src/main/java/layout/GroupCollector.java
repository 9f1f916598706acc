/*
 * Collects nodes into a shared set as pairs arrive: each source node, plus its group node when
 * that is non-null and differs from the group being collected.
 */
package layout;

import graph.base.Node;

import java.util.Set;

/**
 * Helper class collecting up the members of a particular group.
 */
class GroupCollector implements PairConsumer {
    private final Node groupNode;
    private final Set result;
    private final GroupSupport outer;

    GroupCollector(GroupSupport outer, Node group, Set result) {
        this.outer = outer;
        this.groupNode = group;
        this.result = result;
    }

    public void accept(Node src, Node grp) {
        if ((grp != null) && (grp != groupNode)) {
            result.add(grp);
        }

        result.add(src);
    }
}
