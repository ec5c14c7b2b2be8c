/*
 * Sets the controller field of a TaskFilterFragment from outside, storing the given
 * TaskFilterController exactly as passed, null included, and doing nothing else.
 */
package com.zalmefen.torteDor.pages.filter.android;

import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController;

import injection.Injector;

public final class TaskFilterFragmentMembersInjector implements Injector<TaskFilterFragment> {
    public static void injectController(TaskFilterFragment taskFilterFragment, TaskFilterController taskFilterController) {
        taskFilterFragment.controller = taskFilterController;
    }
}
