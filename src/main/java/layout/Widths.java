/*
 * Holds a BlockMap of node infos, read through the static infoMap accessor.
 */
package layout;

class Widths {
  private final BlockMap infoMap;

  Widths(BlockMap infoMap) {
    this.infoMap = infoMap;
  }

  static BlockMap infoMap(Widths widths) {
    return widths.infoMap;
  }
}
