/*
 * Static setters that fill three fields of a CaltaRixFragment: controller, viewModel and
 * intentFactory. Each field is set from one argument with no checks.
 */
package com.zalmefen.trialImpl.pages.details.android;

import com.zalmefen.trialImpl.pages.details.presentation.CaltaRixController;

import injection.Injector;

import intents.IntentFactory2;

import trial.details.di.CaltaRixPresenterModule;

public final class CaltaRixFragmentMembersInjector implements Injector<CaltaRixFragment> {

    public static void injectController(CaltaRixFragment instance,
                                        CaltaRixController controller) {

        instance.controller = controller;
    }

    public static void injectNavigator(CaltaRixFragment instance,
                                       CaltaRixPresenterModule navigator) {

        // The CaltaRixPresenterModule passed in as navigator is stored in the viewModel field.
        instance.viewModel = navigator;
    }

    public static void injectResourceProvider(CaltaRixFragment instance,
                                              IntentFactory2 resourceProvider) {

        // The IntentFactory2 argument, named resourceProvider, goes into the intentFactory field.
        instance.intentFactory = resourceProvider;
    }

}
