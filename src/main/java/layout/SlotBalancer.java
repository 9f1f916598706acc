/*
 * Rearranges the nodes gathered around one node's slot, which are held in four lists split into up
 * or down and left or right. update picks the nearest earlier and later rows whose index is 0.
 * settle(graph) then moves the down-right nodes into the later row and the down-left nodes into
 * the earlier one. settle(graph, rows, relocator) moves the up lists into the node's own row.
 * balance evens out the two up lists when only one of them has nodes, and it leaves flagged nodes
 * in place. Moved lists are enqueued on the owning pass's queue, and moved nodes' slots are bound
 * to this node's slot.
 */
package layout;

class SlotBalancer {

  private final app.reflect.Indexed node;
  private final Slot slot;
  private final app.reflect.IndexedList upRight;
  private final app.reflect.IndexedList upLeft;
  private final app.reflect.IndexedList downRight;
  private final app.reflect.IndexedList downLeft;
  private Row previousRow;
  private Row nextRow;
  private boolean reorder;
  /**
   * Created lazily by flag; while it is null, isFlagged reports false for every node.
   */
  private app.reflect.BoolMap flags;
  private final LayoutPass owner;

  private SlotBalancer(LayoutPass pass, app.reflect.Indexed node, Rows rows) {
    owner = pass;
    upRight = new app.reflect.IndexedList();
    upLeft = new app.reflect.IndexedList();
    downRight = new app.reflect.IndexedList();
    downLeft = new app.reflect.IndexedList();
    this.node = node;
    slot = LayoutPass.plan(pass).slotOf(node);
  }

  /**
   * Only the down lists need neighbour rows, so when both are empty nothing changes and the
   * earlier choices stay.
   */
  private void update(Rows rows, Row row) {
    boolean enabled = Toggles.enabled;
    if (!downLeft.isEmpty() || !downRight.isEmpty()) {
      // A single row has no neighbours. This test must come first because that one row is both
      // first and last.
      if (rows.size() == 1) {
        previousRow = null;
        nextRow = null;
        if (!enabled) {
          return;
        }
      }
      int position = row.getPosition();
      if (position == rows.size() - 1) {
        previousRow = findPrevious(rows, position);
        nextRow = null;
        if (!enabled) {
          return;
        }
      }
      if (position == 0) {
        previousRow = null;
        nextRow = findNext(rows, position);
        if (!enabled) {
          return;
        }
      }
      // A middle row gets both neighbours; either one is null if no row with index 0 lies on that
      // side.
      previousRow = findPrevious(rows, position);
      nextRow = findNext(rows, position);
    }
  }

  /**
   * Scans downward from the row just before position and returns the first row with index 0, or
   * null if there is none; for position 3 it checks rows 2, 1 and 0 in turn.
   */
  private Row findPrevious(Rows rows, int position) {
    boolean enabled = Toggles.enabled;
    int index = position - 1;
    while (index >= 0) {
      Row candidate = rows.get(index);
      if (candidate.getIndex() == 0) {
        return candidate;
      }
      index--;
      if (enabled) {
        break;
      }
    }
    return null;
  }

  private Row findNext(Rows rows, int position) {
    boolean enabled = Toggles.enabled;
    int index = position + 1;
    while (index < rows.size()) {
      Row candidate = rows.get(index);
      if (candidate.getIndex() == 0) {
        return candidate;
      }
      index++;
      if (enabled) {
        break;
      }
    }
    return null;
  }

  /**
   * Appends the down-right or down-left nodes to the row that update chose on that side, so update
   * must have set that row to a non-null value first.
   */
  private void moveAll(app.layout.Graph graph, boolean right) {
    boolean enabled = Toggles.enabled;
    app.reflect.IndexedList list = right ? downRight : downLeft;
    if (list.isEmpty()) {
      return;
    }
    LayoutPass.queue(owner).enqueue(list, true);
    Row row = right ? nextRow : previousRow;
    app.reflect.LinkCursor cursor = list.cursor();
    while (cursor.hasNext()) {
      app.reflect.Indexed item = cursor.next();
      row.add(item);
      LayoutPass.bind(LayoutPass.plan(owner).slotOf(item), slot);
      app.reflect.Edge edge = item.getHook().getEdge();
      // An edge whose source slot has a larger index than its target slot is routed again with the
      // pass's router and recorded in the pass's pending list, which is created on first use.
      if (LayoutPass.plan(owner).slotOf(edge.getSource()).getIndex()
          > LayoutPass.plan(owner).slotOf(edge.getTarget()).getIndex()) {
        LayoutPass.router(owner).route(graph, LayoutPass.plan(owner), edge);
        if (LayoutPass.pending(owner) == null) {
          LayoutPass.setPending(owner, new app.reflect.EdgeList());
        }
        LayoutPass.pending(owner).add(edge);
      }
      cursor.advance();
      if (enabled) {
        break;
      }
    }
  }

  /**
   * Adds the up-right or up-left nodes to the row at this node's slot index. With reorder set, an
   * added node is then moved next to the node, and its edge is passed to the relocator.
   */
  private void relocate(
      app.layout.Graph graph, Rows rows, Relocator relocator, boolean right) {
    boolean enabled = Toggles.enabled;
    app.reflect.IndexedList list = right ? upRight : upLeft;
    if (list.isEmpty()) {
      return;
    }
    LayoutPass.queue(owner).enqueue(list, true);
    Row row = rows.get(slot.getIndex());
    app.reflect.LinkCursor cursor = list.cursor();
    while (cursor.hasNext()) {
      app.reflect.Indexed item = cursor.next();
      row.add(item);
      LayoutPass.bind(LayoutPass.plan(owner).slotOf(item), slot);
      if (reorder) {
        app.reflect.IndexedList items = row.getItems();
        // The item is removed first so that its old place cannot shift the node's index. If [a,
        // node] is left after removal, the node is at 1: a right move inserts at 2, giving [a,
        // node, x], and a left move inserts at 1, giving [a, x, node].
        items.remove(item);
        int nodePosition = items.indexOf(node);
        if (right) {
          items.add(nodePosition + 1, item);
          if (enabled) {
            items.add(nodePosition, item);
          }
        } else {
          items.add(nodePosition, item);
        }
        row.setItems(items);
        relocator.relocate(graph, item.getHook().getEdge());
      }
      cursor.advance();
      if (enabled) {
        break;
      }
    }
  }

  /**
   * Right side first, then left; both target rows come from the last update.
   */
  void settle(app.layout.Graph graph) {
    moveAll(graph, true);
    moveAll(graph, false);
  }

  void settle(app.layout.Graph graph, Rows rows, Relocator relocator) {
    relocate(graph, rows, relocator, true);
    relocate(graph, rows, relocator, false);
  }

  // When only one side holds nodes, moves unflagged ones over to even out the sides.
  void balance() {
    boolean enabled = Toggles.enabled;
    // Proceeds only when exactly one up list has nodes and the slot is not empty.
    if ((upLeft.isEmpty() && upRight.isEmpty())
        || (!upLeft.isEmpty()
            && !upRight.isEmpty())
        || slot.size() == 0) {
      return;
    }
    // The counts start as the list sizes and then take one per edge of the slot. A neighbour on a
    // higher level adds to the right count; a neighbour on the same or a lower level adds to the
    // left count.
    int leftCount = upLeft.size();
    int rightCount = upRight.size();
    boolean shallow = false;
    boolean deep = false;
    int level = slot.getLevel();
    app.reflect.LinkNode edgeLink = slot.getEdges();
    int flag;
    while (true) {
      if (edgeLink != null) {
        app.reflect.Indexed neighbour = ((app.reflect.Edge) edgeLink.getValue()).opposite(node);
        int neighbourLevel = LayoutPass.plan(owner).slotOf(neighbour).getLevel();
        flag = neighbourLevel;
        if (enabled) {
          break;
        }
        if (flag > level) {
          rightCount++;
          if (enabled) {
            leftCount++;
          }
        } else {
          leftCount++;
        }
        check:
        {
          // deep records a neighbour exactly one level up and shallow one exactly one level down.
          // At level 4, a neighbour at 5 sets deep, one at 3 sets shallow, and one at 6 sets
          // neither.
          if (neighbourLevel - level == 1) {
            deep = true;
            if (!enabled) {
              break check;
            }
          }
          if (level - neighbourLevel == 1) {
            shallow = true;
          }
        }
        edgeLink = edgeLink.getNext();
        if (!enabled) {
          continue;
        }
      }
      // A nonzero flag means upLeft is empty, so nodes move from upRight to upLeft; otherwise
      // upRight is empty and they move the other way.
      flag = upLeft.isEmpty() ? 1 : 0;
      break;
    }
    if (flag != 0) {
      // The pool gathers the links of unflagged nodes, the only ones that may move; if there are
      // none, the method returns without moving anything.
      app.reflect.LinkStack pool = null;
      app.reflect.LinkNode link = upRight.getHead();
      boolean condition;
      while (true) {
        if (link != null) {
          condition = isFlagged((app.reflect.Indexed) link.getValue());
          if (enabled) {
            break;
          }
          if (!condition) {
            if (pool == null) {
              pool = new app.reflect.LinkStack();
            }
            pool.add(link);
          }
          link = link.getNext();
          if (!enabled) {
            continue;
          }
        }
        if (pool == null) {
          return;
        }
        condition = shallow;
        break;
      }
      // With a neighbour one level up and none one level down, one pooled node moves left before
      // the count-based moves.
      if (!condition && deep) {
        app.reflect.LinkNode cell = (app.reflect.LinkNode) pool.pop();
        upLeft.add(cell.getValue());
        leftCount++;
        upRight.unlink(cell);
        rightCount--;
      }
      if (leftCount + 1 < rightCount) {
        // Moves about half the surplus, limited by what is in the pool: left 0 and right 5 give (5
        // + 1 - 0) / 2 = 3 moves, which end at left 3 and right 2.
        int moves = (rightCount + 1 - leftCount) / 2;
        for (int m = 0; (m < moves) && (pool.size() > 0); m++) {
          app.reflect.LinkNode cell = (app.reflect.LinkNode) pool.pop();
          upLeft.add(cell.getValue());
          leftCount++;
          upRight.unlink(cell);
          rightCount--;
        }
      }
      return;
    }
    if (upRight.isEmpty()) {
      app.reflect.LinkStack pool = null;
      app.reflect.LinkNode link = upLeft.getHead();
      boolean condition;
      while (true) {
        if (link != null) {
          condition = isFlagged((app.reflect.Indexed) link.getValue());
          if (enabled) {
            break;
          }
          if (!condition) {
            if (pool == null) {
              pool = new app.reflect.LinkStack();
            }
            pool.add(link);
          }
          link = link.getNext();
          if (!enabled) {
            continue;
          }
        }
        if (pool == null) {
          return;
        }
        condition = deep;
        break;
      }
      // Mirror of the upRight case: with a neighbour one level down and none one level up, one
      // pooled node moves right.
      if (!condition && shallow) {
        app.reflect.LinkNode cell = (app.reflect.LinkNode) pool.pop();
        upRight.add(cell.getValue());
        rightCount++;
        upLeft.unlink(cell);
        leftCount--;
      }
      if (rightCount + 1 < leftCount) {
        // Same halving as above: left 4 and right 1 give (4 + 1 - 1) / 2 = 2 moves, which end at
        // left 2 and right 3.
        int moves = (leftCount + 1 - rightCount) / 2;
        int m = 0;
        do {
          if ((m >= moves) || (pool.size() <= 0)) {
            return;
          }
          app.reflect.LinkNode cell = (app.reflect.LinkNode) pool.pop();
          upRight.add(cell.getValue());
          rightCount++;
          upLeft.unlink(cell);
          leftCount--;
          m++;
        } while (!enabled);
      }
      return;
    }
  }

  /**
   * A node counts as flagged only after flag has been called for it.
   */
  boolean isFlagged(app.reflect.Indexed item) {
    return flags != null && flags.getBool(item);
  }

  void flag(app.reflect.Indexed item) {
    if (flags == null) flags = app.util.MapFactory.create();
    flags.put(item, true);
  }

  static Slot getSlot(SlotBalancer balancer) {
    return balancer.slot;
  }

  static void update(SlotBalancer balancer, Rows rows, Row row) {
    balancer.update(rows, row);
  }

  static app.reflect.IndexedList downLeft(SlotBalancer balancer) {
    return balancer.downLeft;
  }

  static Row previousRow(SlotBalancer balancer) {
    return balancer.previousRow;
  }

  static app.reflect.IndexedList downRight(SlotBalancer balancer) {
    return balancer.downRight;
  }

  static Row nextRow(SlotBalancer balancer) {
    return balancer.nextRow;
  }

  static boolean isReorder(SlotBalancer balancer) {
    return balancer.reorder;
  }

  static Row setPreviousRow(SlotBalancer balancer, Row row) {
    balancer.previousRow = row;
    return row;
  }

  static Row setNextRow(SlotBalancer balancer, Row row) {
    balancer.nextRow = row;
    return row;
  }

  SlotBalancer(LayoutPass pass, app.reflect.Indexed node, Rows rows, LayoutMarker marker) {
    this(pass, node, rows);
  }

  static app.reflect.IndexedList upLeft(SlotBalancer balancer) {
    return balancer.upLeft;
  }

  static app.reflect.IndexedList upRight(SlotBalancer balancer) {
    return balancer.upRight;
  }

  static boolean setReorder(SlotBalancer balancer, boolean value) {
    balancer.reorder = value;
    return value;
  }
}
