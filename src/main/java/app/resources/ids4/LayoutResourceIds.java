/*
 * Holds one layout resource id, set once by the static initializer.
 */
package app.resources.ids4;

public final class LayoutResourceIds {
  public static final int layoutId;

  static {
    layoutId = 2130969142;
  }
}
