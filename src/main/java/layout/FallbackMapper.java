package layout;

class FallbackMapper extends app.util.Accessor {

  private final Labels owner;

  FallbackMapper(Labels labels) {
    owner = labels;
  }

  // Returns the mapped value, or the key itself when nothing is mapped.
  public Object get(Object o) {
    Object result =
        Labels.primary(owner) != null
            ? Labels.primary(owner).get(o)
            : null;
    // A stored null, or a missing primary accessor, also falls back to the key.
    return result == null ? o : result;
  }
}
