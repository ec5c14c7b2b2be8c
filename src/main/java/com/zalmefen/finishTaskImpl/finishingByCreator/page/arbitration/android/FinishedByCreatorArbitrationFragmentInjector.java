/*
 * Injects two members into a FinishedByCreatorArbitrationFragment from javax.inject providers: a
 * NordeTecController stored as presenter and an ArbitrationControllerFactory stored as
 * presenterFactory. injectMembers resolves both providers, presenter first, and hands the results
 * to the static setters. Those setters can be called on their own, for example to supply
 * substitutes without providers.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android;

import dagger.MembersInjector;
import javax.inject.Provider;

import nordeTec.di.ArbitrationControllerFactory;

public final class FinishedByCreatorArbitrationFragmentInjector implements MembersInjector<FinishedByCreatorArbitrationFragment> {
    private final Provider<nordeTec.NordeTecController> arbitrationListenerProvider;
    private final Provider<ArbitrationControllerFactory> arbitrationHandlerProvider;

    public FinishedByCreatorArbitrationFragmentInjector(
            Provider<nordeTec.NordeTecController> arbitrationListenerProvider,
            Provider<ArbitrationControllerFactory> arbitrationHandlerProvider) {
        this.arbitrationListenerProvider = arbitrationListenerProvider;
        this.arbitrationHandlerProvider = arbitrationHandlerProvider;
    }

    /**
     * Assigns presenter before presenterFactory; each provider's get() is called once for each
     * fragment injected.
     */
    @Override
    public void injectMembers(FinishedByCreatorArbitrationFragment instance) {
        injectArbitrationListener(instance, arbitrationListenerProvider.get());
        injectArbitrationHandler(instance, arbitrationHandlerProvider.get());
    }

    /**
     * The arbitrationListener argument is written to the fragment's presenter field, not a field
     * named after the listener.
     */
    public static void injectArbitrationListener(FinishedByCreatorArbitrationFragment instance,
                                                 nordeTec.NordeTecController arbitrationListener) {
        instance.presenter = arbitrationListener;
    }

    /**
     * Stores the ArbitrationControllerFactory in presenterFactory, replacing any previous value,
     * and accepts null without complaint.
     */
    public static void injectArbitrationHandler(FinishedByCreatorArbitrationFragment instance,
                                                ArbitrationControllerFactory arbitrationHandler) {
        instance.presenterFactory = arbitrationHandler;
    }
}
