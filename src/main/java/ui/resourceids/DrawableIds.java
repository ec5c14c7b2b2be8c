/*
 * Holds two drawable resource ids, assigned in a static block, so they are not compile-time
 * constants.
 */
package ui.resourceids;

public final class DrawableIds {
  public static final int firstResourceId;

  public static final int secondResourceId;

  static {
    firstResourceId = 0x7f080093;
    secondResourceId = 0x7f080094;
  }
}
