package B.l;

/**
 * The rH part under the name a configuration is keyed by.
 */
public interface rH extends app.render.rH {
}
