package app.render;

/**
 * A realizer whose parts come from a named configuration of the shared registry.
 */
public class GenericNodeRealizer extends NodeRealizer {
   private static final RealizerRegistry registry = new RealizerRegistry(null);
   RealizerConfig config = registry.getDefaultConfig();

   /**
    * The one registry that all realizers share.
    */
   public static RealizerRegistry getRegistry() {
      return registry;
   }

   void updateFromConfig() {
      // The realizer holds nothing but its configuration, so nothing is read out of it here.
   }

   void invalidate() {
      // The realizer caches nothing, so there is nothing to drop.
   }
}
