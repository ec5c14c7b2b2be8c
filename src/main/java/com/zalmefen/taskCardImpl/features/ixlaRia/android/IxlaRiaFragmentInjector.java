package com.zalmefen.taskCardImpl.features.ixlaRia.android;

import ixlaRia.ZendaLixController;

import ds0.a_2;

public final class IxlaRiaFragmentInjector implements a_2<IxlaRiaFragment> {
    public static void injectPresenter(final IxlaRiaFragment instance, final ZendaLixController presenter) {
        // The ZendaLixController is kept in the field named presenter.
        instance.presenter = presenter;
    }
}
