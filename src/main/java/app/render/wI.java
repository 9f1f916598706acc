package app.render;

/**
 * The initializer part of a realizer configuration: it runs when the configuration is applied.
 */
public interface wI {
   void apply(GenericNodeRealizer realizer);
}
