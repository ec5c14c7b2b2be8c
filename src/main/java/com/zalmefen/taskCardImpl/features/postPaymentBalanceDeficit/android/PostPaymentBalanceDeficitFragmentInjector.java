/*
 * Injects a PostPaymentBalanceDeficitFragment as a Dagger MembersInjector. The stored provider
 * yields the controller when injectMembers runs. The static injectPresenter then writes it into
 * the fragment's presenter field, and callers can also call it on their own.
 */
package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android;

import app.postpayment.ui.PostPaymentBalanceDeficitController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostPaymentBalanceDeficitFragmentInjector implements
        MembersInjector<PostPaymentBalanceDeficitFragment> {
    private final Provider<PostPaymentBalanceDeficitController> presenterProvider;

    public PostPaymentBalanceDeficitFragmentInjector(Provider<PostPaymentBalanceDeficitController> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PostPaymentBalanceDeficitFragment instance) {
        // The provider is queried once per injectMembers call, and its result goes into the field
        // named presenter, not controller.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(final PostPaymentBalanceDeficitFragment instance,
            final PostPaymentBalanceDeficitController presenter) {
        instance.presenter = presenter;
    }
}
