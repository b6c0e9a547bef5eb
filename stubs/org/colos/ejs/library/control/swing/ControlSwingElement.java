// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/** The properties the Swing controls share: text, tooltip, background and layout. */
abstract class ControlSwingElement extends ControlElement {
  final JComponent component; // for a frame, its content pane

  ControlSwingElement(JComponent component) { this.component = component; }

  @Override
  public Object getObject() { return component; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text" -> {
        if (component instanceof JLabel) ((JLabel) component).setText(value.toString());
        else ((AbstractButton) component).setText(value.toString());
      }
      case "tooltip" -> component.setToolTipText(value.toString());
      case "background" -> {
        component.setBackground(toColor(value));
        component.setOpaque(true);
      }
      case "layout" -> component.setLayout(toLayout(value.toString()));
      default -> { } // not shown by this stand-in
    }
  }

  /** border, BORDER:h,v, GRID:rows,cols,h,v or HBOX */
  private LayoutManager toLayout(String value) {
    String[] parts = value.split(":");
    int[] n = parts.length > 1 ? toInts(parts[1]) : new int[] {0, 0};
    switch (parts[0].toUpperCase()) {
      case "BORDER": return new BorderLayout(n[0], n[1]);
      case "GRID": return new GridLayout(n[0], n[1], n[2], n[3]);
      case "HBOX": return new BoxLayout(component, BoxLayout.X_AXIS);
      // EJS also accepts other layouts, such as FLOW and VBOX; this stub throws for them.
      default: throw new IllegalArgumentException("Unknown layout " + value);
    }
  }
}
