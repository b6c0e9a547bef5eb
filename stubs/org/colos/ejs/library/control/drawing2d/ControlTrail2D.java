// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

/** A trail that takes the point (inputX, inputY) at each update of the view. */
public class ControlTrail2D extends ControlElement {
  private final ElementTrail trail = new ElementTrail();
  private double x;
  private double y;

  @Override
  public Object getObject() { return trail; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "inputX" -> x = toDouble(value);
      case "inputY" -> y = toDouble(value);
      case "maximumPoints" -> trail.setMaximumPoints(toInt(value));
      case "norepeat" -> trail.setNoRepeat(toBoolean(value));
      case "lineColor" -> trail.setLineColor(toColor(value));
      case "lineWidth" -> trail.setLineWidth((float) toDouble(value));
      default -> { }
    }
  }

  @Override
  protected void update() {
    super.update();
    trail.addPoint(x, y);
  }

  @Override
  protected void clear() { trail.clear(); }
}
