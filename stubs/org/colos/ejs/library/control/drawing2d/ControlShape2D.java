// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/** A shape at (x, y) in a drawing panel. */
public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  @Override
  public Object getObject() { return shape; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x" -> shape.setX(toDouble(value));
      case "y" -> shape.setY(toDouble(value));
      case "sizeX" -> shape.setSizeX(toDouble(value));
      case "sizeY" -> shape.setSizeY(toDouble(value));
      case "pixelSize" -> shape.setPixelSize(toBoolean(value));
      case "lineColor" -> shape.setLineColor(toColor(value));
      case "fillColor" -> shape.setFillColor(toColor(value));
      default -> { } // style: ELLIPSE, the only one drawn
    }
  }
}
