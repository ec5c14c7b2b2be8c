package com.zalmefen.navigationMenuImpl.android;

import navigation.MenuRouter;

import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController;

public final class NavigationMenuFragmentMembersInjector implements ds0.a_2<NavigationMenuFragment> {
  public static void injectController(NavigationMenuFragment instance,
      NavigationMenuController controller) {
    instance.controller = controller;
  }

  /**
   * The MenuRouter argument is stored in the router field. That field must stay package-visible
   * for this write to compile.
   */
  public static void injectBadgeCounter(NavigationMenuFragment instance, MenuRouter badgeCounter) {
    instance.router = badgeCounter;
  }
}
