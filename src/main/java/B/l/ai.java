package B.l;

/**
 * The ai part under the name a configuration is keyed by.
 */
public interface ai extends app.render.ai {
}
