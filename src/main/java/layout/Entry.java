package layout;

/**
 * A registered entry: its id, ordinal, visibility and the values of its spec.
 */
class Entry {
  final Integer id;
  int ordinal;
  boolean visible;
  String name;
  double min;
  double max;
  double weight;

  Entry(Integer id) {
    this.id = id;
  }

  void setOrdinal(int ordinal) {
    this.ordinal = ordinal;
  }

  void setVisible(boolean visible) {
    this.visible = visible;
  }

  void setName(String name) {
    this.name = name;
  }

  void setMin(double min) {
    this.min = min;
  }

  void setMax(double max) {
    this.max = max;
  }

  void setWeight(double weight) {
    this.weight = weight;
  }
}
