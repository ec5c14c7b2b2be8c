/*
 * Builds GetTask objects from a DataLocker and a TaskListRepository2. create keeps two providers,
 * and get resolves them and forwards the values to newInstance, which only runs the GetTask
 * constructor.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.tellanex.data.TaskListRepository2;

public final class GetTaskFactory implements Factory<GetTask> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskListRepository2> gatewayProvider;

    private GetTaskFactory(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        this.dataLockerProvider = provider;
        this.gatewayProvider = provider2;
    }

    @Override
    public GetTask get() {
        // Each call asks both providers again and builds a new GetTask; whether the dependencies
        // are shared between results depends on how those providers are bound.
        return newInstance(this.dataLockerProvider.get(), this.gatewayProvider.get());
    }

    public static GetTaskFactory create(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        return new GetTaskFactory(provider, provider2);
    }

    public static GetTask newInstance(DataLocker dataLocker, TaskListRepository2 taskListRepository2) {
        return new GetTask(dataLocker, taskListRepository2);
    }
}
