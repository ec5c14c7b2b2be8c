/*
 * Static setters that place a BindNewCardController and a BindNewCardPresenterProvider into a
 * BindNewCardFragment's fields; the class holds no state of its own.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.android;

import app.trial.bindcard.BindNewCardPresenterProvider;

import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardController;

import injection.Injector;

public final class BindNewCardFragmentMembersInjector implements Injector<BindNewCardFragment> {
    public static void injectController(BindNewCardFragment instance, BindNewCardController controller) {
        instance.controller = controller;
    }

    public static void injectNavigator(BindNewCardFragment instance, BindNewCardPresenterProvider navigator) {
        // The navigator argument is stored in the fragment's presenterFactory field.
        instance.presenterFactory = navigator;
    }

}
