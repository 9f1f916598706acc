package B.l;

/**
 * The Bq part under the name a configuration is keyed by.
 */
public interface Bq extends app.render.Bq {
}
