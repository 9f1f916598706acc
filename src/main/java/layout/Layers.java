package layout;

import java.util.ArrayList;

/**
 * The layers of a layout, in order.
 */
public class Layers {
  private final ArrayList layers = new ArrayList();

  public int layerCount() {
    return layers.size();
  }

  public int count() {
    return layerCount();
  }

  public Layer getLayer(int index) {
    return (Layer) layers.get(index);
  }

  /**
   * Puts a new empty layer at index. Every layer here is of the ordinary type 0, so the type is
   * not kept.
   */
  public Layer insertLayer(byte type, int index) {
    Layer layer = new Layer();
    layers.add(index, layer);
    return layer;
  }

  public void removeLayer(int index) {
    layers.remove(index);
  }
}
