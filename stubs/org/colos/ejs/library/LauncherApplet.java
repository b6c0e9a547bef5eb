// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library;

import java.awt.Container;

import javax.swing.JApplet;

/** An applet that shows a window of a model as its content. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public void captureWindow(Model model, String windowName) {
    setContentPane((Container) model._getView().getComponent(windowName));
  }
}
