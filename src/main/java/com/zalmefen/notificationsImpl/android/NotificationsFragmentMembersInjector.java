/*
 * Two static methods set NotificationsFragment fields from values the caller already holds. No
 * provider or state is kept, and the calls are independent of each other.
 */
package com.zalmefen.notificationsImpl.android;

import com.zalmefen.notificationsImpl.presentation.NotificationsController;

import app.resources.ResourceProvider;

public final class NotificationsFragmentMembersInjector {
  public static void injectController(NotificationsFragment instance,
      NotificationsController controller) {
    instance.controller = controller;
  }

  /**
   * The ResourceProvider argument ends up in the fragment's stringProvider field.
   */
  public static void injectEventTracker(NotificationsFragment instance,
      ResourceProvider eventTracker) {
    instance.stringProvider = eventTracker;
  }
}
