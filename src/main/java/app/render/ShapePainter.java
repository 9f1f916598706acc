/*
 * Draws a shape with an optional fill and an optional outline, and keeps bounds widened for the
 * stroke. Only setShape and setStroke recompute the bounds. The color and paint setters never
 * touch them.
 */
package app.render;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

public class ShapePainter implements Drawable {
   private Shape shape;
   private Color fillColor;
   private Color outlineColor;
   private Stroke stroke;
   private Paint fillPaint;
   private Rectangle bounds;

   public ShapePainter(Shape shape, Color fillColor) {
      this(shape, fillColor, null);
   }

   public ShapePainter(Shape shape, Color fillColor, Color outlineColor) {
      this(shape, fillColor, null, outlineColor, null);
   }

   public ShapePainter(Shape shape, Color fillColor, Paint fillPaint, Color outlineColor, Stroke stroke) {
      // The shape is set while the stroke is still null, giving bare bounds at first; setStroke
      // then recomputes them with the stroke.
      this.setShape(shape);
      this.setFillColor(fillColor);
      this.setFillPaint(fillPaint);
      this.setOutlineColor(outlineColor);
      this.setStroke(stroke);
   }

   public Rectangle getBounds() {
      return this.bounds;
   }

   /**
    * Paint, color and stroke are saved and then restored in the finally block, so the caller's
    * Graphics state is unchanged even if fill or draw throws.
    */
   public void paint(Graphics2D g) {
      Paint oldPaint = g.getPaint();
      Color oldColor = g.getColor();
      Stroke oldStroke = g.getStroke();

      try {
         // A null fillColor turns the fill off even when a fillPaint is set. The color is applied
         // only when no fillPaint exists.
         if(this.fillColor != null) {
            if(this.fillPaint != oldPaint) {
               g.setPaint(this.fillPaint);
            }

            if(this.fillPaint == null && this.fillColor != oldColor) {
               g.setColor(this.fillColor);
            }

            g.fill(this.shape);
         }

         if(this.outlineColor != null) {
            g.setColor(this.outlineColor);
            // A null stroke keeps whatever stroke the Graphics already has.
            if(this.stroke != oldStroke && this.stroke != null) {
               g.setStroke(this.stroke);
            }

            g.draw(this.shape);
         }
      } finally {
         g.setPaint(oldPaint);
         g.setColor(oldColor);
         g.setStroke(oldStroke);
      }

   }

   public Shape getShape() {
      return this.shape;
   }

   public void setShape(Shape shape) {
      // A null shape throws NullPointerException here.
      this.bounds = shape.getBounds();
      this.shape = shape;
      this.updateBounds();
   }

   public void updateBounds() {
      boolean flag = NodeRealizer.controlFlag;
      // A BasicStroke grows the bounds on every side by its line width, rounded up. For example,
      // bounds of (10, 10, 20, 20) with width 1.5 grow by 2 to (8, 8, 24, 24). Other strokes use
      // their stroked outline, and no stroke uses the bare shape. With controlFlag clear, the
      // first matching branch returns.
      if(this.stroke instanceof BasicStroke) {
         BasicStroke basicStroke = (BasicStroke)this.stroke;
         int grow = (int)Math.ceil(basicStroke.getLineWidth());
         // start from the bare shape so the stroke width is added only once
         this.bounds = this.shape.getBounds();
         this.bounds.x -= grow;
         this.bounds.y -= grow;
         this.bounds.width += 2 * grow;
         this.bounds.height += 2 * grow;
         if(!flag) {
            return;
         }
      }

      if(this.stroke != null) {
         this.bounds = this.stroke.createStrokedShape(this.shape).getBounds();
         if(!flag) {
            return;
         }
      }

      this.bounds = this.shape.getBounds();
   }

   public Color getFillColor() {
      return this.fillColor;
   }

   public void setFillColor(Color fillColor) {
      this.fillColor = fillColor;
   }

   public Color getOutlineColor() {
      return this.outlineColor;
   }

   public void setOutlineColor(Color outlineColor) {
      this.outlineColor = outlineColor;
   }

   public Stroke getStroke() {
      return this.stroke;
   }

   public void setStroke(Stroke stroke) {
      this.stroke = stroke;
      this.updateBounds();
   }

   public Paint getFillPaint() {
      return this.fillPaint;
   }

   public void setFillPaint(Paint fillPaint) {
      this.fillPaint = fillPaint;
   }
}
