package app.reflect;

/**
 * A flag by key; put is setBool.
 */
public class BoolMap extends graph.base.NodeMap {
  public void put(Object key, boolean value) {
    setBool(key, value);
  }
}
