// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.external;

/** An external application connected to a model: force_laws connects none. */
public interface ExternalApp {
}
