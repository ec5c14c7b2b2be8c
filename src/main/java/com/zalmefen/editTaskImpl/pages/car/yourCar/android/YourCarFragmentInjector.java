/*
 * Stores the given YourCarController in the YourCarFragment's controller field, with no null check
 * and no other side effect.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.android;

import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarController;


public final class YourCarFragmentInjector {
    public static void injectController(YourCarFragment instance, YourCarController controller) {
        instance.controller = controller;
    }
}
