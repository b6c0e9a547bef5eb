// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** The external applications of a model: force_laws connects none. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the connected applications to their initial conditions: there are none */
  public void resetIC() { }
}
