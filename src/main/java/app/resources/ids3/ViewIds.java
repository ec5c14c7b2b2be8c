/*
 * Holds three view resource IDs as compile-time int constants.
 */
package app.resources.ids3;

public final class ViewIds {
  public static final int layoutContainer = 2131362465;

  public static final int toolbar = 2131364116;

  public static final int webView = 2131364250;
}
