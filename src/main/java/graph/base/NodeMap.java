/*
 * Stores arbitrary values in a hash map keyed by any object. The int and boolean accessors read
 * and write the same map, so a value set through one accessor is visible through the others.
 */
package graph.base;

import java.util.HashMap;

/**
 * Values by key. Unset keys read null, 0 and false.
 */
public class NodeMap implements NodeAttrs {
  private final HashMap values = new HashMap();

  public Object get(Object key) {
    return values.get(key);
  }

  public void set(Object key, Object value) {
    values.put(key, value);
  }

  public int getInt(Object key) {
    Object value = values.get(key);
    // A stored value that is not a Number makes this cast throw ClassCastException; any Number is
    // truncated, so a Double 2.7 reads as 2.
    return value == null ? 0 : ((Number) value).intValue();
  }

  public void setInt(Object key, int value) {
    values.put(key, Integer.valueOf(value));
  }

  public boolean getBool(Object key) {
    // Only a stored Boolean.TRUE reads true; the string "true" or any other object reads false.
    return Boolean.TRUE.equals(values.get(key));
  }

  public void setBool(Object key, boolean value) {
    values.put(key, Boolean.valueOf(value));
  }
}
