// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.utils;

/** An HTML page of a model in one locale. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String url;
  private final String caption;

  public HtmlPageInfo(LocaleItem localeItem, String url, String caption) {
    this.localeItem = localeItem;
    this.url = url;
    this.caption = caption;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
