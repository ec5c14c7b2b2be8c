/*
 * Exposes R.style.NavigationView as the constant styleResId, assigned once in the static
 * initializer.
 */
package com.zalmefen.blogImpl;

public final class BlogResourceIdThree {
  public static final int styleResId;

  static {
    styleResId = R.style.NavigationView;
  }
}
