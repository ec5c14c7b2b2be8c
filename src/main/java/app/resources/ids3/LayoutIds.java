/*
 * Holds two layout resource IDs as compile-time int constants.
 */
package app.resources.ids3;

public final class LayoutIds {
  public static final int firstLayoutId = 2131558506;

  public static final int secondLayoutId = 2131558977;
}
