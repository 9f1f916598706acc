/*
 * Exercises four small rendering helpers: a page-setup task, a set-backed node filter, a scaled
 * value and a hidden component.
 */
package app.render;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.print.PageFormat;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class SmallRenderTest {

   @Test
   public void smallParts() {
      PageSetupHandler h = new PageSetupHandler();
      PageFormatTarget t1 = new PageFormatTarget(), t2 = new PageFormatTarget();
      PageFormat pf = new PageFormat();
      h.setTarget(t1);
      // The task captures the handler, not its target, so switching the target before run() sends
      // the page format to t2 and leaves t1 untouched.
      PrintPageTask task = new PrintPageTask(h, pf);
      h.setTarget(t2);
      task.run();
      assertSame(pf, t2.getPageFormat());
      assertNull(t1.getPageFormat());

      Set s = new HashSet();
      // The filter reads the set when accept is called, so adding "a" afterwards changes the
      // answer.
      SetNodeFilter f = new SetNodeFilter(null, s);
      assertFalse(f.accept("a"));
      s.add("a");
      assertTrue(f.accept("a"));

      // A base of 4 with the starting scale gives 0, and after setScale(2.5) it gives 4 * 2.5 =
      // 10.
      ScaledValue v = new ScaledValue(4);
      assertEquals(0, v.getValue(), 0);
      v.setScale(2.5);
      assertEquals(10, v.getValue(), 0);

      HiddenComponent c = new HiddenComponent(null);
      assertTrue(c.isValidateRoot());
      assertEquals(new Dimension(0, 0), c.getSize());
   }
}
