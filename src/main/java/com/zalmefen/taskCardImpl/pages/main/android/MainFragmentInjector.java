package com.zalmefen.taskCardImpl.pages.main.android;

import app.inappreview.impl.InAppReviewManager;

import com.zalmefen.taskCardImpl.pages.main.presentation.MainController;

import ds0.a_2;

public final class MainFragmentInjector implements a_2<MainFragment> {
    public static void injectExitDialogs(final MainFragment instance, final InAppReviewManager reviewManager) {
        // The InAppReviewManager lands in the field named exitDialogs; the parameter name differs
        // from the field.
        instance.exitDialogs = reviewManager;
    }

    public static void injectController(final MainFragment instance, final MainController controller) {
        instance.controller = controller;
    }
}
