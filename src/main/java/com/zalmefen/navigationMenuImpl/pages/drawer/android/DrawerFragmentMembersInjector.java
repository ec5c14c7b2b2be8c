package com.zalmefen.navigationMenuImpl.pages.drawer.android;

import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerController;

public final class DrawerFragmentMembersInjector implements ds0.a_2<DrawerFragment> {
  /**
   * Direct field write, so controller must remain package-visible. Null is not rejected.
   */
  public static void injectController(DrawerFragment instance, DrawerController controller) {
    instance.controller = controller;
  }
}
