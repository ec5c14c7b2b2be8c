/*
 * Assigns the given SettingsController to a SettingsFragment's controller field, overwriting any
 * earlier value, and touches nothing else on the fragment.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.android;

import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsController;

import injection.Injector;

public final class SettingsFragmentMembersInjector implements Injector<SettingsFragment> {
    public static void injectController(SettingsFragment settingsFragment, SettingsController settingsController) {
        settingsFragment.controller = settingsController;
    }
}
