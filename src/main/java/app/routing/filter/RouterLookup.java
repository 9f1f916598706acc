/*
 * Returns the router's route for the given Edge; a non-null argument that is not an Edge throws
 * ClassCastException.
 */
package app.routing.filter;

import app.reflect.Edge;
import app.util.Accessor;

class RouterLookup extends Accessor {

  private final Router router;

  RouterLookup (Router router) {
    this.router = router;
  }

  public Object get (Object object) {
    return router.getRoute((Edge) object);
  }
}
