// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

/** A locale a model can show its texts in, or the default one; equal by name. */
public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** "default", or the name of an available locale; null for any other name */
  public static LocaleItem getLocaleItem(String name) {
    if ("default".equals(name)
        || Arrays.stream(Locale.getAvailableLocales()).anyMatch(l -> l.toString().equals(name))) {
      return new LocaleItem(name);
    }
    return null;
  }

  public boolean isDefaultItem() { return "default".equals(name); }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
  }

  @Override
  public int hashCode() { return name.hashCode(); }
}
