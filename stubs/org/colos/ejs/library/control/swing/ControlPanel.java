// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** A panel, with a line border of the given width and colour. */
public class ControlPanel extends ControlSwingElement {
  private int borderWidth = 1;
  private Color borderColor = Color.BLACK;

  public ControlPanel() { super(new JPanel()); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "border" -> borderWidth = toInt(value);
      case "borderColor" -> borderColor = toColor(value);
      case "borderType" -> { } // LINE, the only type drawn
      default -> {
        super.set(property, value);
        return;
      }
    }
    component.setBorder(BorderFactory.createLineBorder(borderColor, borderWidth));
  }
}
