// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A panel that draws its drawables in world coordinates, with a title and axes. */
public class ControlPlottingPanel extends ControlSwingElement {
  private static final List<String> LIMITS = List.of("minimumX", "maximumX", "minimumY", "maximumY");
  private final PlottingPanel2D panel;
  private final double[] limits = {-1, 1, -1, 1};

  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
    panel = (PlottingPanel2D) component;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "square" -> panel.setSquareAspect(toBoolean(value));
      case "title" -> panel.setTitle(value.toString());
      case "showAxes" -> panel.setShowAxes(toBoolean(value));
      default -> {
        int limit = LIMITS.indexOf(property);
        if (limit < 0) {
          super.set(property, value); // autoscale, margins, axis titles and ticks are not drawn
          return;
        }
        limits[limit] = toDouble(value);
        panel.setPreferredMinMax(limits[0], limits[1], limits[2], limits[3]);
      }
    }
  }

  @Override
  protected void add(Object drawable, String position) { panel.addDrawable(drawable); }

  @Override
  protected void update() {
    super.update();
    panel.repaint();
  }
}
