package B.l;

/**
 * The rD part under the name a configuration is keyed by.
 */
public interface rD extends app.render.rD {
}
