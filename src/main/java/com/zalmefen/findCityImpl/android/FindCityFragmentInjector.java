package com.zalmefen.findCityImpl.android;

import com.zalmefen.findCityImpl.presentation.FindCityController;

import injection.MembersInjector;

public final class FindCityFragmentInjector implements MembersInjector<FindCityFragment> {
    /**
     * Assigns the controller field directly, without a null check.
     */
    public static void injectController(FindCityFragment instance, FindCityController controller) {
        instance.controller = controller;
    }
}
