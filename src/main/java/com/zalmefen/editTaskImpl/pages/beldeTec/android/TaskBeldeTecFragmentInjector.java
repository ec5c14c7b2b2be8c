/*
 * Writes the given controller straight into a TaskBeldeTecFragment's controller field, replacing
 * any earlier value, including with null.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.android;

import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecController;


public final class TaskBeldeTecFragmentInjector {
    public static void injectController(TaskBeldeTecFragment instance,
                                        TaskBeldeTecController controller) {
        instance.controller = controller;
    }
}
