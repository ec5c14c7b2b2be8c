/*
 * Exposes R.string.blog_title_new as the constant stringResId, assigned once in the static
 * initializer.
 */
package com.zalmefen.blogImpl;

public final class BlogResourceIdTwo {
  public static final int stringResId;

  static {
    stringResId = R.string.blog_title_new;
  }
}
