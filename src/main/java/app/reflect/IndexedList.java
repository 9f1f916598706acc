package app.reflect;

import graph.base.Chain;
import graph.base.Link;

/**
 * A chain that holds each item once: adding or inserting an item it already holds moves it.
 */
public class IndexedList extends Chain {
  public IndexedList() {
  }

  public IndexedList(IndexedList items) {
    addAll(items);
  }

  /**
   * The first item, or null when the list is empty.
   */
  public Indexed getRoot() {
    return isEmpty() ? null : (Indexed) firstCell().value();
  }

  public LinkNode getHead() {
    return firstCell();
  }

  public LinkNode linkOf(Object item) {
    return findCell(item);
  }

  public boolean add(Object item) {
    remove(item);
    return super.add(item);
  }

  // Puts the item at the given position, counted from 0.
  public void add(int index, Object item) {
    remove(item);
    Link cell = firstCell();
    for (int i = 0; i < index; i++) {
      cell = cell.next();
    }
    insertBefore(item, cell);
  }

  // Puts the item before the given link.
  public void insert(Object item, LinkNode link) {
    remove(item);
    insertBefore(item, (Link) link);
  }

  /**
   * The item's position, counted from 0, or -1 when the list does not hold it.
   */
  public int indexOf(Object item) {
    int index = 0;
    for (Link cell = firstCell(); cell != null; cell = cell.next()) {
      if (cell.value() == item) {
        return index;
      }
      index++;
    }
    return -1;
  }
}
