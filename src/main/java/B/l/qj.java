package B.l;

/**
 * The qj part under the name a configuration is keyed by.
 */
public interface qj extends app.render.qj {
}
