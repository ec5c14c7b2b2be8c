package com.zalmefen.editTaskImpl.pages.wheels.android;

import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsController;

import injection.MembersInjector;

public final class WheelsFragmentInjector implements MembersInjector<WheelsFragment> {
    /**
     * Stores the controller in the fragment field; a null is not rejected.
     */
    public static void injectController(WheelsFragment instance, WheelsController controller) {
        instance.controller = controller;
    }
}
