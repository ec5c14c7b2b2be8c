package com.zalmefen.finishTaskImpl.finishingByCreator.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController;

import injection.MembersInjector;

public final class FinishingByCreatorFragmentInjector implements MembersInjector<FinishingByCreatorFragment> {
    /**
     * Sets the controller field directly; a null is not rejected.
     */
    public static void injectController(FinishingByCreatorFragment instance, FinishingByCreatorController controller) {
        instance.controller = controller;
    }

    /**
     * Stores the handler in exitDialog; independent of injectController, so the two may run in
     * either order.
     */
    public static void injectDialogHandler(FinishingByCreatorFragment instance,
                                           app.inappreview.impl.InAppReviewManager dialogHandler) {
        instance.exitDialog = dialogHandler;
    }
}
