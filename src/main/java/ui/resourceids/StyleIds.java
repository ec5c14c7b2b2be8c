/*
 * Holds one style resource id, assigned in a static block so it is read at run time.
 */
package ui.resourceids;

public final class StyleIds {
  public static final int resourceId;

  static {
    resourceId = 0x7f1300d8;
  }
}
