/*
 * Exposes R.layout.list_item_blog_link as the constant layoutResId, set during static
 * initialization.
 */
package com.zalmefen.blogImpl;

public final class BlogResourceIdOne {
  public static final int layoutResId;

  static {
    layoutResId = R.layout.list_item_blog_link;
  }
}
