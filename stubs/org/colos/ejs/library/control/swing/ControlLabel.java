// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

/** A label: text, background and tooltip. */
public class ControlLabel extends ControlSwingElement {
  public ControlLabel() { super(new JLabel()); }
}
