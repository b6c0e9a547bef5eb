// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** The view of a simulation: its elements by name. */
public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void update();

  void reset();
}
