/*
 * Stores the given TellaNexTabController in the fragment's controller field, overwriting any
 * earlier value without checks.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.android;

import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabController;

import injection.Injector;

public final class TellaNexTabFragmentInjector implements Injector<TellaNexTabFragment> {
    public static void injectController(final TellaNexTabFragment instance, final TellaNexTabController controller) {
        instance.controller = controller;
    }
}
