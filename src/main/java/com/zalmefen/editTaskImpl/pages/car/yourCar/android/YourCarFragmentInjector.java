package com.zalmefen.editTaskImpl.pages.car.yourCar.android;

import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarController;

import injection.MembersInjector;

public final class YourCarFragmentInjector implements MembersInjector<YourCarFragment> {
    /**
     * Assigns the controller field directly; calling again replaces the stored controller.
     */
    public static void injectController(YourCarFragment instance, YourCarController controller) {
        instance.controller = controller;
    }
}
