// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.utils;

/** Video capture of a simulation: force_laws calls none of it. */
public class VideoUtil {
}
