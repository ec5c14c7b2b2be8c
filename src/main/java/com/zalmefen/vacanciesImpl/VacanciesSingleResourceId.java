/*
 * Holds one compile-time int constant, which javac copies into each class reading it.
 */
package com.zalmefen.vacanciesImpl;

public final class VacanciesSingleResourceId {
  /*
   * Resource identifier.
   */
  public static final int resourceId = 2131558969;
}
