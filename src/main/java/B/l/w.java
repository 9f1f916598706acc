package B.l;

/**
 * The w part under the name a configuration is keyed by.
 */
public interface w extends app.render.w {
}
