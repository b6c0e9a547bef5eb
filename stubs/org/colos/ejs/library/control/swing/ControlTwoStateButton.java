// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

/** A button that shows textOn and runs actionOn while its variable is true, else textOff and actionOff. */
public class ControlTwoStateButton extends ControlSwingElement {
  private boolean state;
  private String textOn = "";
  private String textOff = "";

  public ControlTwoStateButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> userChange("variable", !state, state ? "actionOn" : "actionOff"));
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> state = toBoolean(value);
      case "textOn" -> textOn = value.toString();
      case "textOff" -> textOff = value.toString();
      default -> {
        super.set(property, value);
        return;
      }
    }
    ((JButton) component).setText(state ? textOn : textOff);
  }
}
