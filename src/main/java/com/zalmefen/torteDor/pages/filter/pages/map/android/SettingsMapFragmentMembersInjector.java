/*
 * Supplies a SettingsMapFragment with two dependencies through separate static setters, one for
 * its SettingsMapController and one for its FragmentProvider; neither call depends on the other.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.android;

import com.zalmefen.platform.map.FragmentProvider;
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.SettingsMapController;

import injection.Injector;

public final class SettingsMapFragmentMembersInjector implements Injector<SettingsMapFragment> {
    public static void injectController(SettingsMapFragment settingsMapFragment, SettingsMapController settingsMapController) {
        settingsMapFragment.controller = settingsMapController;
    }

    /**
     * Writes the given FragmentProvider into the fragment's fragmentProvider field and leaves the
     * controller field untouched.
     */
    public static void injectMap(SettingsMapFragment settingsMapFragment, FragmentProvider fragmentProvider) {
        settingsMapFragment.fragmentProvider = fragmentProvider;
    }
}
