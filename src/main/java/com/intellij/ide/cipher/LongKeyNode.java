package com.intellij.ide.cipher;

/**
 * A stand-in: it derives a long from its arguments by plain arithmetic and is no key schedule.
 * The com.intellij.strings tables it seeds stay empty, and nothing here decodes them.
 */
public class LongKeyNode {
  private final long first;
  private final long second;
  private final LongKeyNode parent;

  private LongKeyNode(long first, long second, LongKeyNode parent) {
    this.first = first;
    this.second = second;
    this.parent = parent;
  }

  public static LongKeyNode node(long first, long second, LongKeyNode parent) {
    return new LongKeyNode(first, second, parent);
  }

  public long advance(long value) {
    long result = first ^ second ^ value;
    return parent == null ? result : result ^ parent.advance(value);
  }
}
