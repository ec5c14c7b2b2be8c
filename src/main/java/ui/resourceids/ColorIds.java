/*
 * Holds one color resource id, set in a static initializer rather than as an inlined constant.
 */
package ui.resourceids;

public final class ColorIds {
  public static final int resourceId;

  static {
    resourceId = 0x7f060024;
  }
}
