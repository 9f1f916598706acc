package app.reflect;

/**
 * An item with a dense index; index and getIndex are one value under two names.
 */
public interface Indexed {
  int index();

  int getIndex();

  Hook getHook();
}
