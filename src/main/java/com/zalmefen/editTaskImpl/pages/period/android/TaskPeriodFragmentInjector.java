/*
 * Writes a TaskPeriodController into the TaskPeriodFragment's controller field; repeated calls
 * replace it and null is not rejected.
 */
package com.zalmefen.editTaskImpl.pages.period.android;

import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodController;


public final class TaskPeriodFragmentInjector {
    public static void injectController(TaskPeriodFragment instance, TaskPeriodController controller) {
        instance.controller = controller;
    }
}
