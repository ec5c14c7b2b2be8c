/*
 * Writes the given EditTaskController straight into the EditTaskFragment's controller field,
 * replacing whatever it held.
 */
package com.zalmefen.editTaskImpl.android;

import com.zalmefen.editTaskImpl.presentation.EditTaskController;


public final class EditTaskFragmentInjector {
    public static void injectController(EditTaskFragment instance, EditTaskController controller) {
        instance.controller = controller;
    }
}
