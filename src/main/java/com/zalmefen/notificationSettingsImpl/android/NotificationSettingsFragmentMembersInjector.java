package com.zalmefen.notificationSettingsImpl.android;

import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsController;

import di.MembersInjector;

public final class NotificationSettingsFragmentMembersInjector implements MembersInjector<NotificationSettingsFragment> {
  /**
   * Writes the controller field directly, so that field must stay visible from this package.
   */
  public static void injectController(NotificationSettingsFragment instance,
      NotificationSettingsController controller) {
    instance.controller = controller;
  }
}
