// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;

/** A line through the last maximumPoints points added, in world coordinates: the path it is. */
public class ElementTrail extends Path2D.Double {
  private final ArrayDeque<Point2D> points = new ArrayDeque<>();
  private int maximumPoints = Integer.MAX_VALUE;
  private boolean noRepeat;
  private Color lineColor = Color.BLACK;
  private float lineWidth = 1;

  /** With noRepeat, not a point equal to the last one */
  public void addPoint(double x, double y) {
    Point2D point = new Point2D.Double(x, y);
    if (noRepeat && point.equals(points.peekLast())) return;
    points.add(point);
    trim();
  }

  public void setMaximumPoints(int maximumPoints) {
    this.maximumPoints = maximumPoints;
    if (points.size() > maximumPoints) trim(); // set at every view update: the path stays when no point goes
  }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setLineColor(Color lineColor) { this.lineColor = lineColor; }

  public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

  public void clear() {
    points.clear();
    trim();
  }

  /** Keeps the last maximumPoints points, and the path through them */
  private void trim() {
    while (points.size() > maximumPoints) points.removeFirst();
    reset();
    for (Point2D point : points) {
      if (getCurrentPoint() == null) moveTo(point.getX(), point.getY());
      else lineTo(point.getX(), point.getY());
    }
  }

  void draw(Graphics2D g, AffineTransform world) {
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(world.createTransformedShape(this));
  }
}
