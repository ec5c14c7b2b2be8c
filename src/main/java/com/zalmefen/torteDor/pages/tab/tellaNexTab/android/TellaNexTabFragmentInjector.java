package com.zalmefen.torteDor.pages.tab.tellaNexTab.android;

import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabController;

import ds0.a_2;

public final class TellaNexTabFragmentInjector implements a_2<TellaNexTabFragment> {
    public static void injectController(final TellaNexTabFragment instance, final TellaNexTabController controller) {
        // Overwrites any controller already set; nothing here checks for null or repeat calls.
        instance.controller = controller;
    }
}
