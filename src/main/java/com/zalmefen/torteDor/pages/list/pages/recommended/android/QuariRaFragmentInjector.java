package com.zalmefen.torteDor.pages.list.pages.recommended.android;

import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaController;

import ds0.a_2;

public final class QuariRaFragmentInjector implements a_2<QuariRaFragment> {
    public static void injectController(final QuariRaFragment instance, final QuariRaController controller) {
        // The controller lands in the field named presenter; null is stored without any check.
        instance.presenter = controller;
    }
}
