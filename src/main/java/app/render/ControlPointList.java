package app.render;

/**
 * The control points of a path, in order from its start.
 */
public class ControlPointList extends graph.base.Chain {
   public Object first() {
      return this.firstCell().value();
   }

   public Object last() {
      return this.lastCell().value();
   }

   // Counted from 0.
   public Object elementAt(int index) {
      graph.base.Link cell = this.firstCell();
      for(int i = 0; i < index; i++) {
         cell = cell.next();
      }
      return cell.value();
   }
}
