package B.l;

/**
 * The qd part under the name a configuration is keyed by.
 */
public interface qd extends app.render.qd {
}
