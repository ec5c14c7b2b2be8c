/*
 * Fills a TaskComplaintFragment's controller field as a Dagger MembersInjector. The constructor
 * keeps only the provider. injectMembers pulls a controller from it and hands it to the static
 * injectController, which callers can also use directly with their own instance.
 */
package com.zalmefen.taskCardImpl.features.complaint.android;

import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskComplaintFragmentInjector implements MembersInjector<TaskComplaintFragment> {
    private final Provider<TaskComplaintController> controllerProvider;

    public TaskComplaintFragmentInjector(Provider<TaskComplaintController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(TaskComplaintFragment instance) {
        // The provider is asked at injection time, not in the constructor, so each injectMembers
        // call makes a fresh get request to it.
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(final TaskComplaintFragment instance,
                                        final TaskComplaintController controller) {
        instance.controller = controller;
    }
}
