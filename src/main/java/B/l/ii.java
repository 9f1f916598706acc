package B.l;

/**
 * The ii part under the name a configuration is keyed by.
 */
public interface ii extends app.render.ii {
}
