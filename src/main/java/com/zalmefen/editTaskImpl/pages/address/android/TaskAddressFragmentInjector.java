package com.zalmefen.editTaskImpl.pages.address.android;

import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressController;
import com.zalmefen.platform.map.FragmentProvider;
import formatting.MapPinIconFactory;

/**
 * Sets the task address fragment's controller, map fragment provider and pin icon factory from its
 * graph.
 */
public final class TaskAddressFragmentInjector {
    public static void injectController(TaskAddressFragment instance, TaskAddressController controller) {
        instance.controller = controller;
    }

    public static void injectMapViewFactory(TaskAddressFragment instance, FragmentProvider mapViewFactory) {
        instance.mapViewFactory = mapViewFactory;
    }

    public static void injectBitmapFactory(TaskAddressFragment instance, MapPinIconFactory bitmapFactory) {
        instance.bitmapFactory = bitmapFactory;
    }
}
