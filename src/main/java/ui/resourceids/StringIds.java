/*
 * Holds one string resource id, set in a static initializer rather than as an inlined constant.
 */
package ui.resourceids;

public final class StringIds {
  public static final int resourceId;

  static {
    resourceId = 0x7f120014;
  }
}
