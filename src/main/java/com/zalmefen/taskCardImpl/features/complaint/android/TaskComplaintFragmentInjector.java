package com.zalmefen.taskCardImpl.features.complaint.android;

import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintController;

import ds0.a_2;

public final class TaskComplaintFragmentInjector implements a_2<TaskComplaintFragment> {
    public static void injectController(final TaskComplaintFragment instance,
                                        final TaskComplaintController controller) {
        // Direct assignment to the fragment's controller field; no null check, and later calls
        // overwrite it.
        instance.controller = controller;
    }
}
