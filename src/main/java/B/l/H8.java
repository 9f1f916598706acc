package B.l;

/**
 * The H8 part under the name a configuration is keyed by.
 */
public interface H8 extends app.render.H8 {
}
