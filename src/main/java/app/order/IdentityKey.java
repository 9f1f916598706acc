package app.order;

// Wraps an object so that two keys are equal only when they hold the same instance.
class IdentityKey {
  private final Object key;
  
  private IdentityKey(Object key) {
    this.key = key;
  }

  public static IdentityKey of(Object key) {
    return new IdentityKey(key);
  }

  @Override public boolean equals(Object object) {
    if (this == object)  return true;
    if (object == null)  return false;
    if (getClass() != object.getClass())  return false;
    
    IdentityKey other = (IdentityKey)object;
    if (key != other.key)  return false;
    
    return true;
  }

  @Override public int hashCode() {
    // Equal keys hold one instance, so the held object's hashCode stays consistent; a null key
    // throws here.
    return key.hashCode();
  }
}
