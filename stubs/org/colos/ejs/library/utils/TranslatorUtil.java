// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.utils;

/** Translation of a model's texts: force_laws calls none of it. */
public class TranslatorUtil {
}
