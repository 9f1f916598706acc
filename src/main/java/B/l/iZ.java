package B.l;

/**
 * The iZ part under the name a configuration is keyed by.
 */
public interface iZ extends app.render.iZ {
}
