package graph.base;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.reflect.LinkCursor;
import app.reflect.LinkNode;

/**
 * A doubly linked list of cells. Every list of the library extends it.
 */
public class Chain extends AbstractCollection {
  private Link first;
  private Link last;
  private int size;

  public Chain() {
  }

  /**
   * Returns null when the chain is empty.
   */
  public Link firstCell() {
    return first;
  }

  public Link lastCell() {
    return last;
  }

  public int size() {
    return size;
  }

  /**
   * Walks the cells from the first; the cursor reads a cell's value when asked for it, so a
   * chain of other items than nodes walks with it too.
   */
  public LinkCursor cursor() {
    return new LinkCursor() {
      private Link cell = first;

      public boolean ok() {
        return cell != null;
      }

      public Node node() {
        return (Node) cell.value;
      }

      public void advance() {
        cell = cell.next;
      }
    };
  }

  public Iterator iterator() {
    return new Iterator() {
      private Link next = first;
      private Link current;

      public boolean hasNext() {
        return next != null;
      }

      public Object next() {
        if (next == null) {
          throw new NoSuchElementException();
        }
        current = next;
        next = next.next;
        return current.value;
      }

      public void remove() {
        unlink(current);
        current = null;
      }
    };
  }

  // Appends the value.
  public boolean add(Object value) {
    insertBefore(value, null);
    return true;
  }

  public void addFirst(Object value) {
    insertAfter(value, null);
  }

  /**
   * Removes the first cell and returns its node.
   */
  public Node popNode() {
    Node node = (Node) first.value;
    unlink(first);
    return node;
  }

  /**
   * Returns the first cell holding the value, or null.
   */
  public Link findCell(Object value) {
    Link cell = first;
    while (cell != null && !Objects.equals(value, cell.value)) {
      cell = cell.next;
    }
    return cell;
  }

  /**
   * Puts the value into a new cell before the given one; a null cell appends it.
   */
  public Link insertBefore(Object value, Link cell) {
    Link created = new Link(value);
    Link previous = cell == null ? last : cell.previous;
    created.next = cell;
    created.previous = previous;
    if (previous == null) {
      first = created;
    } else {
      previous.next = created;
    }
    if (cell == null) {
      last = created;
    } else {
      cell.previous = created;
    }
    size++;
    return created;
  }

  /**
   * Puts the value into a new cell after the given one; a null cell puts it first.
   */
  public Link insertAfter(Object value, Link cell) {
    return insertBefore(value, cell == null ? first : cell.next);
  }

  /**
   * Takes a cell of this chain out of it.
   */
  public void unlink(LinkNode node) {
    Link cell = (Link) node;
    if (cell.previous == null) {
      first = cell.next;
    } else {
      cell.previous.next = cell.next;
    }
    if (cell.next == null) {
      last = cell.previous;
    } else {
      cell.next.previous = cell.previous;
    }
    cell.next = null;
    cell.previous = null;
    size--;
  }
}
