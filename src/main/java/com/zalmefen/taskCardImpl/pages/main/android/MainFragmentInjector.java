/*
 * Injects a MainFragment with a MainController and an InAppReviewManager as a Dagger
 * MembersInjector. The constructor keeps both providers. injectMembers queries them and passes the
 * results to the two static setters, which write the fragment fields directly.
 */
package com.zalmefen.taskCardImpl.pages.main.android;

import app.inappreview.impl.InAppReviewManager;

import com.zalmefen.taskCardImpl.pages.main.presentation.MainController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainFragmentInjector implements MembersInjector<MainFragment> {
    private final Provider<MainController> controllerProvider;
    private final Provider<InAppReviewManager> reviewManagerProvider;

    public MainFragmentInjector(Provider<MainController> controllerProvider,
            Provider<InAppReviewManager> reviewManagerProvider) {
        this.controllerProvider = controllerProvider;
        this.reviewManagerProvider = reviewManagerProvider;
    }

    @Override
    public void injectMembers(MainFragment instance) {
        injectController(instance, controllerProvider.get());
        // The controller is written before this step. The InAppReviewManager from the second
        // provider lands in the field named exitDialogs, so a failing review-manager provider
        // leaves the controller already set.
        injectExitDialogs(instance, reviewManagerProvider.get());
    }

    public static void injectExitDialogs(final MainFragment instance, final InAppReviewManager reviewManager) {
        instance.exitDialogs = reviewManager;
    }

    public static void injectController(final MainFragment instance, final MainController controller) {
        instance.controller = controller;
    }
}
