/*
 * Holds an optional primary accessor, read through the static primary method.
 */
package layout;

class Labels {
  // may be null
  private final app.util.Accessor primary;

  Labels(app.util.Accessor primary) {
    this.primary = primary;
  }

  static app.util.Accessor primary(Labels labels) {
    return labels.primary;
  }
}
