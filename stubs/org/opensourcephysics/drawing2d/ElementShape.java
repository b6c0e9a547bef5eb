// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/** An ellipse centred at (x, y), its sizes in world units or in pixels. */
public class ElementShape {
  private double x;
  private double y;
  private double sizeX = 0.1;
  private double sizeY = 0.1;
  private boolean pixelSize;
  private Color lineColor = Color.BLACK;
  private Color fillColor = Color.BLUE;

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  public void setPixelSize(boolean pixelSize) { this.pixelSize = pixelSize; }

  public void setLineColor(Color lineColor) { this.lineColor = lineColor; }

  public void setFillColor(Color fillColor) { this.fillColor = fillColor; }

  void draw(Graphics2D g, AffineTransform world) {
    Point2D centre = world.transform(new Point2D.Double(x, y), null);
    double width = pixelSize ? sizeX : sizeX * world.getScaleX();
    double height = pixelSize ? sizeY : -sizeY * world.getScaleY();
    Shape ellipse = new Ellipse2D.Double(centre.getX() - width / 2, centre.getY() - height / 2, width, height);
    g.setColor(fillColor);
    g.fill(ellipse);
    g.setColor(lineColor);
    g.draw(ellipse);
  }
}
