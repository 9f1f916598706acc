/*
 * Creates a new BoolMap, holding a flag by key, on each call.
 */
package app.util;

public class MapFactory {
  public static app.reflect.BoolMap create() {
    return new app.reflect.BoolMap();
  }
}
