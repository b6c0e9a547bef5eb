// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/** A check box for a boolean variable. */
public class ControlCheckBox extends ControlSwingElement {
  public ControlCheckBox() {
    super(new JCheckBox());
    JCheckBox box = (JCheckBox) component;
    box.addActionListener(e -> userChange("variable", box.isSelected(), "action"));
  }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("variable") || property.equals("selected")) ((JCheckBox) component).setSelected(toBoolean(value));
    else super.set(property, value);
  }
}
