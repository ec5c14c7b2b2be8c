package com.zalmefen.taskCardImpl.features.ixlaRia.android;

import ixlaRia.ZendaLixController;


public final class IxlaRiaFragmentInjector {
    public static void injectPresenter(final IxlaRiaFragment instance, final ZendaLixController presenter) {
        // The ZendaLixController is kept in the field named controller.
        instance.controller = presenter;
    }
}
