/*
 * Supplies a TaskMapFragment with its pin icon factory, map fragment provider and controller
 * through three separate static setters. Each writes one field directly and none calls another.
 */
package com.zalmefen.taskCardImpl.features.map.android;

import com.zalmefen.platform.map.FragmentProvider;
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapController;


import formatting.MapPinIconFactory;

/**
 * Nothing here runs the setters together, so all three stay unset until a caller invokes each one;
 * the calls can come in any order.
 */
public final class TaskMapFragmentInjector {
    public static void injectPinIconFactory(final TaskMapFragment instance,
                                            final MapPinIconFactory pinIconFactory) {
        instance.pinIconFactory = pinIconFactory;
    }

    public static void injectMapViewFactory(final TaskMapFragment instance,
                                            final FragmentProvider mapViewFactory) {
        instance.mapViewFactory = mapViewFactory;
    }

    public static void injectController(final TaskMapFragment instance,
                                        final TaskMapController controller) {
        instance.controller = controller;
    }
}
