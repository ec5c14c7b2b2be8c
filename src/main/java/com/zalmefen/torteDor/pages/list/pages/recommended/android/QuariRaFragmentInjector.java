package com.zalmefen.torteDor.pages.list.pages.recommended.android;

import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaController;

import injection.Injector;

public final class QuariRaFragmentInjector implements Injector<QuariRaFragment> {
    public static void injectController(final QuariRaFragment instance, final QuariRaController controller) {
        // The controller lands in the fragment's controller field; null is stored without any check.
        instance.controller = controller;
    }
}
