package B.l;

/**
 * The S part under the name a configuration is keyed by.
 */
public interface S extends app.render.S {
}
