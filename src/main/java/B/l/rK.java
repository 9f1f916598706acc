package B.l;

/**
 * The rK part under the name a configuration is keyed by.
 */
public interface rK extends app.render.rK {
}
