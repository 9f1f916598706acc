package B.l;

/**
 * The rr part under the name a configuration is keyed by.
 */
public interface rr extends app.render.rr {
}
