package com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android;

import injection.MembersInjector;

import nordeTec.di.ArbitrationControllerFactory;

public final class FinishedByCreatorArbitrationFragmentInjector implements MembersInjector<FinishedByCreatorArbitrationFragment> {
    /**
     * Stores the listener in the fragment's presenter field directly; a null is kept without a
     * check.
     */
    public static void injectArbitrationListener(FinishedByCreatorArbitrationFragment instance,
                                                 nordeTec.NordeTecController arbitrationListener) {
        instance.presenter = arbitrationListener;
    }

    /**
     * Sets presenterFactory independently of presenter, so the two injections may run in either
     * order.
     */
    public static void injectArbitrationHandler(FinishedByCreatorArbitrationFragment instance,
                                                ArbitrationControllerFactory arbitrationHandler) {
        instance.presenterFactory = arbitrationHandler;
    }
}
