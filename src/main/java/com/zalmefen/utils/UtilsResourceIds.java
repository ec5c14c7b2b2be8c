/*
 * Holds three compile-time int constants, which javac copies into every class reading them.
 */
package com.zalmefen.utils;

public final class UtilsResourceIds {

  /*
   * Resource identifiers.
   */
  public static final int firstResourceId = 2130903050;
  public static final int secondResourceId = 2130903052;
  public static final int thirdResourceId = 2130903054;

}
