package B.l;

/**
 * The s part under the name a configuration is keyed by.
 */
public interface s extends app.render.s {
}
