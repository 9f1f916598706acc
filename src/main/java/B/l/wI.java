package B.l;

/**
 * The wI part under the name a configuration is keyed by.
 */
public interface wI extends app.render.wI {
}
