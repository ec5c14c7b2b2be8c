/*
 * Stores a TaskPriceController in the TaskPriceFragment's controller field; the last call made
 * determines which controller the fragment uses.
 */
package com.zalmefen.editTaskImpl.pages.price.android;

import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPriceController;


public final class TaskPriceFragmentInjector {
    public static void injectController(TaskPriceFragment instance, TaskPriceController controller) {
        instance.controller = controller;
    }
}
