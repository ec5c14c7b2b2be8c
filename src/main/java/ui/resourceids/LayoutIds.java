/*
 * Holds three layout resource ids, assigned in a static initializer, so callers read the fields at
 * run time instead of inlining them.
 */
package ui.resourceids;

public final class LayoutIds {
  public static final int firstResourceId;

  public static final int secondResourceId;

  public static final int thirdResourceId;

  static {
    firstResourceId = 0x7f0d0073;
    secondResourceId = 0x7f0d0075;
    thirdResourceId = 0x7f0d0076;
  }
}
