/*
 * Dagger members injector that fills FindCityFragment's controller field. injectMembers fetches a
 * controller from the provider passed to the constructor, while the static injectController lets
 * callers assign one without a provider.
 */
package com.zalmefen.findCityImpl.android;

import com.zalmefen.findCityImpl.presentation.FindCityController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FindCityFragmentInjector implements MembersInjector<FindCityFragment> {
    private final Provider<FindCityController> controllerProvider;

    public FindCityFragmentInjector(Provider<FindCityController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    /**
     * Calls the provider on every injection, so each fragment gets whatever instance the provider
     * yields at that moment.
     */
    @Override
    public void injectMembers(FindCityFragment instance) {
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(FindCityFragment instance, FindCityController controller) {
        instance.controller = controller;
    }
}
