/*
 * Static helpers that set a NavigationMenuFragment's controller and router fields; the class holds
 * no providers and does not implement MembersInjector.
 */
package com.zalmefen.navigationMenuImpl.android;

import routing.FragmentRouter;

import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController;

public final class NavigationMenuFragmentMembersInjector {
  public static void injectController(NavigationMenuFragment instance,
      NavigationMenuController controller) {
    instance.controller = controller;
  }

  /**
   * Stores the FragmentRouter argument in the router field.
   */
  public static void injectBadgeCounter(NavigationMenuFragment instance, FragmentRouter badgeCounter) {
    instance.router = badgeCounter;
  }
}
