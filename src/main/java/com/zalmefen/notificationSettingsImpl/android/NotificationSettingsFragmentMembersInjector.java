/*
 * Holds one static method that writes a given NotificationSettingsController into a
 * NotificationSettingsFragment's controller field. It keeps no provider and no state.
 */
package com.zalmefen.notificationSettingsImpl.android;

import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsController;

public final class NotificationSettingsFragmentMembersInjector {
  public static void injectController(NotificationSettingsFragment instance,
      NotificationSettingsController controller) {
    instance.controller = controller;
  }
}
