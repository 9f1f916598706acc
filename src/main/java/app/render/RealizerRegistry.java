/*
 * Keeps named realizer configurations. Each one is a RealizerConfig built from a map keyed by
 * Class objects, with one field for each handled type. register stores a configuration under a
 * name, and lookup reads a single implementation from it. applyConfig and configure attach a
 * configuration to a GenericNodeRealizer and then refresh it: any wI initializer runs first, then
 * the realizer pulls its settings from the configuration, and finally it is invalidated.
 */
package app.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerRegistry {
   /**
    * Never put into configs, so lookup, getConfig and getConfigNames don't see it unless something
    * is registered under that name.
    */
   private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
   Map configs = new HashMap();
   /**
    * A read-only live view of the map's keys, so it reflects later register and unregister calls.
    */
   Set configNames;

   private RealizerRegistry() {
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   public Map createMap() {
      return new HashMap();
   }

   /**
    * Replaces any configuration already stored under the name. Realizers holding the old object
    * keep it until applyConfig gives them the new one.
    */
   public void register(String name, Map implementations) {
      RealizerConfig config = createConfig(name, implementations);
      this.configs.put(name, config);
   }

   // Returns the implementation the named configuration holds for the given type.
   public Object lookup(String name, Class type) {
      // Returns null for an unknown name, for a type outside the handled list, or for a type the
      // registration map lacked. Types are matched by identity, so a subclass or interface never
      // matches.
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if(config == null) {
         return null;
      } else if(type == B.l.rr.class) {
         return config.rrImpl;
      } else if(type == B.l.W9.class) {
         return config.W9Impl;
      } else if(type == B.l.rH.class) {
         return config.rHImpl;
      } else if(type == B.l.iZ.class) {
         return config.iZImpl;
      } else if(type == B.l.ii.class) {
         return config.iiImpl;
      } else if(type == B.l.w.class) {
         return config.wImpl;
      } else if(type == B.l.H8.class) {
         return config.H8Impl;
      } else if(type == B.l.Bq.class) {
         return config.BqImpl;
      } else if(type == B.l.s.class) {
         return config.sImpl;
      } else if(type == B.l.qd.class) {
         return config.qdImpl;
      } else if(type == B.l.ai.class) {
         return config.aiImpl;
      } else if(type == B.l.W.D.class) {
         return config.DImpl;
      } else if(type == B.l.rD.class) {
         return config.rDImpl;
      } else if(type == B.l.wI.class) {
         return config.wIImpl;
      } else if(type == B.l.rK.class) {
         return config.rKImpl;
      } else if(type == B.l.S.class) {
         return config.SImpl;
      } else {
         return type == B.l.qj.class?config.qjImpl:null;
      }
   }

   RealizerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   RealizerConfig getConfig(String name) {
      RealizerConfig config = (RealizerConfig)this.configs.get(name);
      if(config == null) {
         // Unlike lookup, a missing name is an error here.
         throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
      } else {
         return config;
      }
   }

   public void applyConfig(GenericNodeRealizer realizer, String name) {
      RealizerConfig config = this.getConfig(name);
      // An identity check: reapplying the same object skips the refresh. Re-registering a name
      // creates a new object, so a later applyConfig does refresh.
      if(realizer.config != config) {
         realizer.config = config;
         refresh(realizer);
      }

   }

   public Set getConfigNames() {
      return this.configNames;
   }

   public void unregister(String name) {
      // Realizers that already hold this configuration keep using it.
      this.configs.remove(name);
   }

   static void refresh(GenericNodeRealizer realizer) {
      wI initializer = realizer.config.wIImpl;
      if(initializer != null) {
         initializer.apply(realizer);
      }

      realizer.updateFromConfig();
      realizer.invalidate();
   }

   /**
    * Attaches a fresh configuration without storing it in any registry, so lookup and getConfig
    * cannot find it.
    */
   static void configure(GenericNodeRealizer realizer, String name, Map implementations) {
      realizer.config = createConfig(name, implementations);
      refresh(realizer);
   }

   /**
    * Map entries absent for a type leave that field null. A value of the wrong type fails with
    * ClassCastException at its cast.
    */
   private static RealizerConfig createConfig(String name, Map implementations) {
      RealizerConfig config = new RealizerConfig(name);
      config.rrImpl = (rr)implementations.get(B.l.rr.class);
      config.W9Impl = (W9)implementations.get(B.l.W9.class);
      config.rHImpl = (rH)implementations.get(B.l.rH.class);
      config.iZImpl = (iZ)implementations.get(B.l.iZ.class);
      config.iiImpl = (ii)implementations.get(B.l.ii.class);
      config.wImpl = (w)implementations.get(B.l.w.class);
      config.H8Impl = (H8)implementations.get(B.l.H8.class);
      config.BqImpl = (Bq)implementations.get(B.l.Bq.class);
      config.sImpl = (s)implementations.get(B.l.s.class);
      config.qdImpl = (qd)implementations.get(B.l.qd.class);
      config.aiImpl = (ai)implementations.get(B.l.ai.class);
      config.DImpl = (B.l.W.D)implementations.get(B.l.W.D.class);
      config.rDImpl = (rD)implementations.get(B.l.rD.class);
      config.wIImpl = (wI)implementations.get(B.l.wI.class);
      config.rKImpl = (rK)implementations.get(B.l.rK.class);
      config.SImpl = (S)implementations.get(B.l.S.class);
      config.qjImpl = (qj)implementations.get(B.l.qj.class);
      return config;
   }

   RealizerRegistry(RegistryAccess access) {
      this();
   }
}
