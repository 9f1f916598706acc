package B.l;

/**
 * The W9 part under the name a configuration is keyed by.
 */
public interface W9 extends app.render.W9 {
}
