/*
 * Holds four compile-time int constants; javac copies their values into each class that reads
 * them.
 */
package com.zalmefen.vacanciesImpl;

public final class VacanciesResourceIds {
  /*
   * Resource identifiers.
   */
  public static final int progress = 2131363587;
  public static final int secondResourceId = 2131363887;
  public static final int toolbar = 2131364116;
  public static final int webView = 2131364250;
}
