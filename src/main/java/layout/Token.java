/*
 * Carries a kind byte, a value, a width, an offset and a level. The constructors store the kind
 * without checking it against the constants, the three-argument form sets offset to 0, and level
 * starts at 1.
 */
package layout;

class Token implements TokenLike {

  public static final byte NONE = 0;
  public static final byte ERROR = -1;
  public static final byte START = 1;
  public static final byte END = 2;
  public static final byte SKIP = -2;
  private Object value;
  private int width;
  private byte kind;
  private int offset = 0;
  private int level = 1;

  public int getOffset() {
    return offset;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    // With Toggles.enabled off, levels below 1 are raised to 1: setLevel(0) stores 1, while
    // setLevel(3) stores 3.
    if (level < 1) {
      this.level = 1;
      if (!Toggles.enabled) {
        return;
      }
    }
    this.level = level;
  }

  public byte getKind() {
    return kind;
  }

  public Token(byte kind, Object value, int width) {
    this(kind, value, width, 0);
  }

  public Token(byte kind, Object value, int width, int offset) {
    this.value = value;
    this.width = width;
    this.kind = kind;
    this.offset = offset;
  }

  public Object getValue() {
    return value;
  }

  public int getWidth() {
    return width;
  }
}
