/*
 * Assigns the TellaNexSearchHistoryController to the fragment's controller field directly. The
 * field must be visible from this package, and nothing is validated.
 */
package com.zalmefen.torteDor.pages.searchHistory.android;

import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryController;

import injection.Injector;

public final class TellaNexSearchHistoryFragmentInjector implements Injector<TellaNexSearchHistoryFragment> {
    public static void injectController(final TellaNexSearchHistoryFragment instance, final TellaNexSearchHistoryController controller) {
        instance.controller = controller;
    }
}
