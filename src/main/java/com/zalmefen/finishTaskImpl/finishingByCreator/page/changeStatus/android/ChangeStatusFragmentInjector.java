/*
 * Injects a ChangeStatusFragment with two members taken from javax.inject providers: a
 * LifecycleNoOpListener written to the presenter field and a ChangeStatusController written to the
 * controller field. injectMembers resolves the listener provider before the controller provider
 * and delegates each value to its static setter. The setters perform plain field writes and can be
 * used independently of the providers.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.LifecycleNoOpListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeStatusFragmentInjector implements MembersInjector<ChangeStatusFragment> {
    private final Provider<LifecycleNoOpListener> changeStatusListenerProvider;

    private final Provider<ChangeStatusController> controllerProvider;

    public ChangeStatusFragmentInjector(Provider<LifecycleNoOpListener> changeStatusListenerProvider, Provider<ChangeStatusController> controllerProvider) {
        this.changeStatusListenerProvider = changeStatusListenerProvider;
        this.controllerProvider = controllerProvider;
    }

    /**
     * Order is listener first, then controller, so the presenter field is set before the
     * controller provider is queried.
     */
    @Override
    public void injectMembers(ChangeStatusFragment instance) {
        injectChangeStatusListener(instance, changeStatusListenerProvider.get());
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(ChangeStatusFragment instance,
                                        ChangeStatusController controller) {
        instance.controller = controller;
    }

    /**
     * Stores the LifecycleNoOpListener in the fragment's presenter field; a repeat call overwrites
     * it and null is accepted.
     */
    public static void injectChangeStatusListener(ChangeStatusFragment instance,
                                                  LifecycleNoOpListener changeStatusListener) {
        instance.presenter = changeStatusListener;
    }
}
