package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android;

import app.postpayment.ui.PostPaymentBalanceDeficitController;

import ds0.a_2;

public final class PostPaymentBalanceDeficitFragmentInjector implements
        a_2<PostPaymentBalanceDeficitFragment> {
    public static void injectPresenter(final PostPaymentBalanceDeficitFragment instance,
            final PostPaymentBalanceDeficitController presenter) {
        // Stores the PostPaymentBalanceDeficitController in the presenter field; repeated calls
        // overwrite it.
        instance.presenter = presenter;
    }
}
