/*
 * Static setters that store a ThreeDsController and a ThreeDsPresentationFactory in a
 * ThreeDsFragment's fields.
 */
package com.zalmefen.trialImpl.pages.threeDs.android;

import app.threeds.di.ThreeDsPresentationFactory;

import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsController;

import injection.Injector;

public final class ThreeDsFragmentMembersInjector implements Injector<ThreeDsFragment> {
    public static void injectController(ThreeDsFragment instance,
                                        ThreeDsController controller) {

        instance.controller = controller;
    }

    public static void injectNavigator(ThreeDsFragment instance,
                                       ThreeDsPresentationFactory navigator) {

        // The navigator argument, a ThreeDsPresentationFactory, becomes the fragment's
        // controllerFactory.
        instance.controllerFactory = navigator;
    }

}
