/*
 * Checks that SequenceEditor inserts, finds and removes control points on a PathRealizer's point
 * list. It counts every pointsChanged call through an anonymous subclass so that each edit that
 * changes the list is seen to notify the realizer exactly once.
 */
package app.render;

import static org.junit.Assert.*;

import org.junit.Test;

public class SequenceEditorTest {

   @Test
   public void insertsFindsAndRemoves() {
      // A one-element array, because the anonymous subclass can only change captured variables
      // through a reference.
      int[] n = {0};
      PathRealizer p = new PathRealizer(0, 0, 100, 0) {
         public void pointsChanged() {
            n[0]++;
            super.pointsChanged();
         }
      };
      // Reset after construction so that the counter holds only the calls caused by the editor
      // calls below.
      n[0] = 0;
      ControlPointList pts = p.getPoints();
      SequenceEditor ed = new SequenceEditor();
      ControlPoint b = ed.insertNode(p, pts, 50, 0, null, 1);
      // The last argument picks the side of the reference point: 0 places a before b and 1 places
      // c after it, as the final order a, m, m2, b, c shows.
      ControlPoint a = ed.insertNode(p, pts, 20, 0, b, 0);
      ControlPoint c = ed.insertNode(p, pts, 80, 0, b, 1);
      ControlPoint m = ed.insertNode(p, pts, 30, 0, b, 0);
      ControlPoint m2 = ed.insertNode(p, pts, 40, 0, m, 1);
      assertArrayEquals(new Object[] {a, m, m2, b, c}, pts.toArray());
      assertEquals(5, n[0]);
      // With flag 1, a lookup at x 60 creates a new point between b at 50 and c at 80, and the
      // counter rises to 6.
      ControlPoint f = ed.findNodeAt(p, pts, 60, 1);
      assertArrayEquals(new Object[] {a, m, m2, b, f, c}, pts.toArray());
      assertEquals(60, f.x, 0);
      // With flag 0 no point is added: the size stays 6 and the counter does not move, yet the
      // returned point still belongs to p.
      ControlPoint free = ed.findNodeAt(p, pts, 10, 0);
      assertEquals(6, pts.size());
      assertEquals(6, n[0]);
      assertSame(p, free.realizer);
      assertSame(m, ed.removeNode(p, pts, m));
      assertArrayEquals(new Object[] {a, m2, b, f, c}, pts.toArray());
      assertEquals(7, n[0]);
   }
}
