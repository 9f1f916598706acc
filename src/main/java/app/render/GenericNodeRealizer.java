package app.render;

/**
 * A realizer whose parts come from a named configuration of the shared registry.
 */
public class GenericNodeRealizer extends NodeRealizer {
   // The part types, loaded by name on first use.
   static Class rrClass;
   static Class W9Class;
   static Class rHClass;
   static Class iZClass;
   static Class iiClass;
   static Class wClass;
   static Class H8Class;
   static Class BqClass;
   static Class sClass;
   static Class qdClass;
   static Class aiClass;
   static Class DClass;
   static Class rDClass;
   static Class wIClass;
   static Class rKClass;
   static Class SClass;
   static Class qjClass;
   private static final RealizerRegistry registry = new RealizerRegistry((RegistryAccess)null);
   RealizerConfig config = registry.getDefaultConfig();

   /**
    * The one registry that all realizers share.
    */
   public static RealizerRegistry getRegistry() {
      return registry;
   }

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   void updateFromConfig() {
      // The realizer holds nothing but its configuration, so nothing is read out of it here.
   }

   void invalidate() {
      // The realizer caches nothing, so there is nothing to drop.
   }
}
