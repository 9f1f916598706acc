package app.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named configurations, each holding one implementation per type; realizers keep a reference to a
 * configuration and are refreshed when it is applied.
 */
public final class RealizerRegistry {
   /**
    * The default configuration is not put into the map, so lookup and getConfig find "DEFAULT"
    * only if it is registered under that name.
    */
   private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
   Map configs = new HashMap();
   Set configNames;

   private RealizerRegistry() {
      // This is a live, read-only view of the map keys, so it follows register and unregister.
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Gives callers a fresh map to fill with type-to-implementation entries before calling
    * register.
    */
   public Map createMap() {
      return new HashMap();
   }

   /**
    * Implementations are read out of the map at this moment, so later changes to the map have no
    * effect. Absent types are stored as null. Registering a name again replaces the configuration,
    * but realizers already using the old one keep it.
    */
   public void register(String name, Map implementations) {
      RealizerConfig config = createConfig(name, implementations);
      this.configs.put(name, config);
   }

   // Returns the implementation the named configuration holds for the given type.
   public Object lookup(String name, Class type) {
      // An unknown name gives null here, whereas getConfig throws.
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if(config == null) {
         return null;
      } else if(type == (GenericNodeRealizer.rrClass != null?GenericNodeRealizer.rrClass:(GenericNodeRealizer.rrClass = GenericNodeRealizer.loadClass("B.l.rr")))) {
         return config.rrImpl;
      } else if(type == (GenericNodeRealizer.W9Class != null?GenericNodeRealizer.W9Class:(GenericNodeRealizer.W9Class = GenericNodeRealizer.loadClass("B.l.W9")))) {
         return config.W9Impl;
      } else if(type == (GenericNodeRealizer.rHClass != null?GenericNodeRealizer.rHClass:(GenericNodeRealizer.rHClass = GenericNodeRealizer.loadClass("B.l.rH")))) {
         return config.rHImpl;
      } else if(type == (GenericNodeRealizer.iZClass != null?GenericNodeRealizer.iZClass:(GenericNodeRealizer.iZClass = GenericNodeRealizer.loadClass("B.l.iZ")))) {
         return config.iZImpl;
      } else if(type == (GenericNodeRealizer.iiClass != null?GenericNodeRealizer.iiClass:(GenericNodeRealizer.iiClass = GenericNodeRealizer.loadClass("B.l.ii")))) {
         return config.iiImpl;
      } else if(type == (GenericNodeRealizer.wClass != null?GenericNodeRealizer.wClass:(GenericNodeRealizer.wClass = GenericNodeRealizer.loadClass("B.l.w")))) {
         return config.wImpl;
      } else if(type == (GenericNodeRealizer.H8Class != null?GenericNodeRealizer.H8Class:(GenericNodeRealizer.H8Class = GenericNodeRealizer.loadClass("B.l.H8")))) {
         return config.H8Impl;
      } else if(type == (GenericNodeRealizer.BqClass != null?GenericNodeRealizer.BqClass:(GenericNodeRealizer.BqClass = GenericNodeRealizer.loadClass("B.l.Bq")))) {
         return config.BqImpl;
      } else if(type == (GenericNodeRealizer.sClass != null?GenericNodeRealizer.sClass:(GenericNodeRealizer.sClass = GenericNodeRealizer.loadClass("B.l.s")))) {
         return config.sImpl;
      } else if(type == (GenericNodeRealizer.qdClass != null?GenericNodeRealizer.qdClass:(GenericNodeRealizer.qdClass = GenericNodeRealizer.loadClass("B.l.qd")))) {
         return config.qdImpl;
      } else if(type == (GenericNodeRealizer.aiClass != null?GenericNodeRealizer.aiClass:(GenericNodeRealizer.aiClass = GenericNodeRealizer.loadClass("B.l.ai")))) {
         return config.aiImpl;
      } else if(type == (GenericNodeRealizer.DClass != null?GenericNodeRealizer.DClass:(GenericNodeRealizer.DClass = GenericNodeRealizer.loadClass("B.l.W.D")))) {
         return config.DImpl;
      } else if(type == (GenericNodeRealizer.rDClass != null?GenericNodeRealizer.rDClass:(GenericNodeRealizer.rDClass = GenericNodeRealizer.loadClass("B.l.rD")))) {
         return config.rDImpl;
      } else if(type == (GenericNodeRealizer.wIClass != null?GenericNodeRealizer.wIClass:(GenericNodeRealizer.wIClass = GenericNodeRealizer.loadClass("B.l.wI")))) {
         return config.wIImpl;
      } else if(type == (GenericNodeRealizer.rKClass != null?GenericNodeRealizer.rKClass:(GenericNodeRealizer.rKClass = GenericNodeRealizer.loadClass("B.l.rK")))) {
         return config.rKImpl;
      } else if(type == (GenericNodeRealizer.SClass != null?GenericNodeRealizer.SClass:(GenericNodeRealizer.SClass = GenericNodeRealizer.loadClass("B.l.S")))) {
         return config.SImpl;
      } else {
         return type == (GenericNodeRealizer.qjClass != null?GenericNodeRealizer.qjClass:(GenericNodeRealizer.qjClass = GenericNodeRealizer.loadClass("B.l.qj")))?config.qjImpl:null;
      }
   }

   RealizerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   RealizerConfig getConfig(String name) {
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if(config == null) {
         // The quotes make an empty or blank name visible in the message.
         throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
      } else {
         return config;
      }
   }

   public void applyConfig(GenericNodeRealizer realizer, String name) {
      RealizerConfig config = this.getConfig(name);
      // The same configuration object is not refreshed again; re-registering a name creates a new
      // object, which does get applied.
      if(realizer.config != config) {
         realizer.config = config;
         refresh(realizer);
      }

   }

   public Set getConfigNames() {
      return this.configNames;
   }

   /**
    * Realizers already using this configuration keep it; a later applyConfig with this name
    * throws.
    */
   public void unregister(String name) {
      this.configs.remove(name);
   }

   /**
    * The wI implementation, if there is one, runs before the realizer reads its configuration and
    * is invalidated.
    */
   static void refresh(GenericNodeRealizer realizer) {
      wI initializer = realizer.config.wIImpl;
      if(initializer != null) {
         initializer.apply(realizer);
      }

      realizer.updateFromConfig();
      realizer.invalidate();
   }

   /**
    * Builds a configuration for this realizer alone; it is never added to the map or to
    * getConfigNames.
    */
   static void configure(GenericNodeRealizer realizer, String name, Map implementations) {
      realizer.config = createConfig(name, implementations);
      refresh(realizer);
   }

   /**
    * A map value that is not of its key's type throws ClassCastException.
    */
   private static RealizerConfig createConfig(String name, Map implementations) {
      RealizerConfig config = new RealizerConfig(name);
      config.rrImpl = (rr)implementations.get(GenericNodeRealizer.rrClass != null?GenericNodeRealizer.rrClass:(GenericNodeRealizer.rrClass = GenericNodeRealizer.loadClass("B.l.rr")));
      config.W9Impl = (W9)implementations.get(GenericNodeRealizer.W9Class != null?GenericNodeRealizer.W9Class:(GenericNodeRealizer.W9Class = GenericNodeRealizer.loadClass("B.l.W9")));
      config.rHImpl = (rH)implementations.get(GenericNodeRealizer.rHClass != null?GenericNodeRealizer.rHClass:(GenericNodeRealizer.rHClass = GenericNodeRealizer.loadClass("B.l.rH")));
      config.iZImpl = (iZ)implementations.get(GenericNodeRealizer.iZClass != null?GenericNodeRealizer.iZClass:(GenericNodeRealizer.iZClass = GenericNodeRealizer.loadClass("B.l.iZ")));
      config.iiImpl = (ii)implementations.get(GenericNodeRealizer.iiClass != null?GenericNodeRealizer.iiClass:(GenericNodeRealizer.iiClass = GenericNodeRealizer.loadClass("B.l.ii")));
      config.wImpl = (w)implementations.get(GenericNodeRealizer.wClass != null?GenericNodeRealizer.wClass:(GenericNodeRealizer.wClass = GenericNodeRealizer.loadClass("B.l.w")));
      config.H8Impl = (H8)implementations.get(GenericNodeRealizer.H8Class != null?GenericNodeRealizer.H8Class:(GenericNodeRealizer.H8Class = GenericNodeRealizer.loadClass("B.l.H8")));
      config.BqImpl = (Bq)implementations.get(GenericNodeRealizer.BqClass != null?GenericNodeRealizer.BqClass:(GenericNodeRealizer.BqClass = GenericNodeRealizer.loadClass("B.l.Bq")));
      config.sImpl = (s)implementations.get(GenericNodeRealizer.sClass != null?GenericNodeRealizer.sClass:(GenericNodeRealizer.sClass = GenericNodeRealizer.loadClass("B.l.s")));
      config.qdImpl = (qd)implementations.get(GenericNodeRealizer.qdClass != null?GenericNodeRealizer.qdClass:(GenericNodeRealizer.qdClass = GenericNodeRealizer.loadClass("B.l.qd")));
      config.aiImpl = (ai)implementations.get(GenericNodeRealizer.aiClass != null?GenericNodeRealizer.aiClass:(GenericNodeRealizer.aiClass = GenericNodeRealizer.loadClass("B.l.ai")));
      config.DImpl = (B.l.W.D)implementations.get(GenericNodeRealizer.DClass != null?GenericNodeRealizer.DClass:(GenericNodeRealizer.DClass = GenericNodeRealizer.loadClass("B.l.W.D")));
      config.rDImpl = (rD)implementations.get(GenericNodeRealizer.rDClass != null?GenericNodeRealizer.rDClass:(GenericNodeRealizer.rDClass = GenericNodeRealizer.loadClass("B.l.rD")));
      config.wIImpl = (wI)implementations.get(GenericNodeRealizer.wIClass != null?GenericNodeRealizer.wIClass:(GenericNodeRealizer.wIClass = GenericNodeRealizer.loadClass("B.l.wI")));
      config.rKImpl = (rK)implementations.get(GenericNodeRealizer.rKClass != null?GenericNodeRealizer.rKClass:(GenericNodeRealizer.rKClass = GenericNodeRealizer.loadClass("B.l.rK")));
      config.SImpl = (S)implementations.get(GenericNodeRealizer.SClass != null?GenericNodeRealizer.SClass:(GenericNodeRealizer.SClass = GenericNodeRealizer.loadClass("B.l.S")));
      config.qjImpl = (qj)implementations.get(GenericNodeRealizer.qjClass != null?GenericNodeRealizer.qjClass:(GenericNodeRealizer.qjClass = GenericNodeRealizer.loadClass("B.l.qj")));
      return config;
   }

   /**
    * The access argument is not used and only limits who can call this constructor.
    */
   RealizerRegistry(RegistryAccess access) {
      this();
   }
}
