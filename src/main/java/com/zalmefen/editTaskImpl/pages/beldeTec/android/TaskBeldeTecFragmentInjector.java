package com.zalmefen.editTaskImpl.pages.beldeTec.android;

import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecController;

import injection.MembersInjector;

public final class TaskBeldeTecFragmentInjector implements MembersInjector<TaskBeldeTecFragment> {
    /**
     * Writes the controller field of the fragment directly; a null is stored without a check, and
     * repeat calls overwrite.
     */
    public static void injectController(TaskBeldeTecFragment instance,
                                        TaskBeldeTecController controller) {
        instance.controller = controller;
    }
}
