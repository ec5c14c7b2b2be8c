package com.zalmefen.editTaskAddressImpl.android;

import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressController;

/**
 * Sets the address editor fragment's controller from its graph.
 */
public final class EditTaskAddressFragmentInjector {
    public static void injectController(EditTaskAddressFragment instance, EditTaskAddressController controller) {
        instance.controller = controller;
    }
}
