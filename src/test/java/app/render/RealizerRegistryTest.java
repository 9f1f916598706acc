/*
 * Exercises the registry shared by GenericNodeRealizer: registering a named map of parts keyed by
 * class, looking parts up, applying a configuration to a realizer and unregistering the name.
 */
package app.render;

import static org.junit.Assert.*;

import java.util.Map;
import org.junit.Test;

public class RealizerRegistryTest {

   @Test
   public void registersLooksUpAndApplies() {
      RealizerRegistry reg = GenericNodeRealizer.getRegistry();
      GenericNodeRealizer gnr = new GenericNodeRealizer();
      // A new realizer starts with the registry's default configuration.
      assertSame(reg.getDefaultConfig(), gnr.config);
      int[] runs = {0};
      B.l.wI init = r -> { assertSame(gnr, r); runs[0]++; };
      B.l.rr part = new B.l.rr() {};
      Map m = reg.createMap();
      m.put(B.l.wI.class, init);
      m.put(B.l.rr.class, part);
      reg.register("ren.a", m);
      assertSame(init, reg.lookup("ren.a", B.l.wI.class));
      assertSame(part, reg.lookup("ren.a", B.l.rr.class));
      // A class that is not in the map looks up as null.
      assertNull(reg.lookup("ren.a", B.l.S.class));
      assertTrue(reg.getConfigNames().contains("ren.a"));
      reg.applyConfig(gnr, "ren.a");
      reg.applyConfig(gnr, "ren.a");
      // Applying the same registration twice runs init only once.
      assertEquals(1, runs[0]);
      reg.register("ren.a", m);
      reg.applyConfig(gnr, "ren.a");
      // Registering the name again makes the next apply run init anew.
      assertEquals(2, runs[0]);
      reg.unregister("ren.a");
      assertFalse(reg.getConfigNames().contains("ren.a"));
      try {
         // Applying an unregistered name throws IllegalArgumentException, whose message ends with
         // the quoted name.
         reg.applyConfig(gnr, "ren.a");
         fail();
      } catch (IllegalArgumentException ex) {
         assertTrue(ex.getMessage().endsWith(": \"ren.a\""));
      }
   }
}
