/*
 * Static setters that fill a CytaRixFragment's controller, viewModelFactory and intentFactory
 * fields, one argument per field.
 */
package com.zalmefen.trialImpl.pages.tariffs.android;

import app.cytarix.CytaRixPresenterFactory;

import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixController;

import injection.Injector;

import intents.IntentFactory2;

public final class CytaRixFragmentMembersInjector implements Injector<CytaRixFragment> {

    public static void injectController(CytaRixFragment instance, CytaRixController controller) {
        instance.controller = controller;
    }

    public static void injectNavigator(CytaRixFragment instance, CytaRixPresenterFactory navigator) {
        // The CytaRixPresenterFactory given as navigator is stored as viewModelFactory.
        instance.viewModelFactory = navigator;
    }

    public static void injectResourceProvider(CytaRixFragment instance, IntentFactory2 resourceProvider) {
        // resourceProvider is an IntentFactory2 and is stored in the intentFactory field.
        instance.intentFactory = resourceProvider;
    }

}
