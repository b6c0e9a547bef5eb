// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/** A panel that paints its drawables in world coordinates, under its title. */
public class PlottingPanel2D extends javax.swing.JPanel {
  private final List<Object> drawables = new ArrayList<>();
  private double xmin = -1;
  private double xmax = 1;
  private double ymin = -1;
  private double ymax = 1;
  private boolean square;
  private boolean showAxes = true;
  private String title = "";

  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  /** Equal scales on both axes */
  public void setSquareAspect(boolean square) { this.square = square; }

  public void setTitle(String title) { this.title = title; }

  /** The two axes through the origin */
  public void setShowAxes(boolean showAxes) { this.showAxes = showAxes; }

  /** An ElementShape or an ElementTrail */
  public void addDrawable(Object drawable) { drawables.add(drawable); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    int top = title.isEmpty() ? 0 : metrics.getHeight() + 4;
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, metrics.getAscent() + 2);
    double sx = getWidth() / (xmax - xmin);
    double sy = (getHeight() - top) / (ymax - ymin);
    if (square) sx = sy = Math.min(sx, sy);
    // world to pixels: the world's box centred below the title, y up
    AffineTransform world = new AffineTransform(sx, 0, 0, -sy, (getWidth() - sx * (xmax - xmin)) / 2 - sx * xmin,
        top + (getHeight() - top - sy * (ymax - ymin)) / 2 + sy * ymax);
    if (showAxes) {
      g.draw(world.createTransformedShape(new Line2D.Double(xmin, 0, xmax, 0)));
      g.draw(world.createTransformedShape(new Line2D.Double(0, ymin, 0, ymax)));
    }
    for (Object drawable : drawables) {
      Graphics2D copy = (Graphics2D) g.create();
      if (drawable instanceof ElementTrail) ((ElementTrail) drawable).draw(copy, world);
      else ((ElementShape) drawable).draw(copy, world);
      copy.dispose();
    }
  }
}
