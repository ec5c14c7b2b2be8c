/*
 * Injects two members into a FinishingByCreatorFragment from javax.inject providers held since
 * construction: a FinishingByCreatorController and an InAppReviewManager. injectMembers resolves
 * both providers and delegates to the two static setters, which can also be called separately. The
 * controller is set before the review manager, and each provider is queried once per call.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishingByCreatorFragmentInjector implements MembersInjector<FinishingByCreatorFragment> {
    private final Provider<FinishingByCreatorController> controllerProvider;

    /**
     * Supplies the InAppReviewManager that injectDialogHandler writes into the fragment.
     */
    private final Provider<app.inappreview.impl.InAppReviewManager> dialogHandlerProvider;

    public FinishingByCreatorFragmentInjector(Provider<FinishingByCreatorController> controllerProvider, Provider<app.inappreview.impl.InAppReviewManager> dialogHandlerProvider) {
        this.controllerProvider = controllerProvider;
        this.dialogHandlerProvider = dialogHandlerProvider;
    }

    /**
     * Fetches and assigns the controller first, then the review manager; each provider's get()
     * runs only just before its own assignment.
     */
    @Override
    public void injectMembers(FinishingByCreatorFragment instance) {
        injectController(instance, controllerProvider.get());
        injectDialogHandler(instance, dialogHandlerProvider.get());
    }

    public static void injectController(FinishingByCreatorFragment instance, FinishingByCreatorController controller) {
        instance.controller = controller;
    }

    /**
     * Despite the method's name, the value lands in the fragment's exitDialog field, so code
     * reading that field receives this InAppReviewManager.
     */
    public static void injectDialogHandler(FinishingByCreatorFragment instance,
                                           app.inappreview.impl.InAppReviewManager dialogHandler) {
        instance.exitDialog = dialogHandler;
    }
}
