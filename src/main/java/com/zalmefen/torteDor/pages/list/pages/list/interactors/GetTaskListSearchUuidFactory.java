/*
 * Builds GetTaskListSearchUuid objects from a DataLocker and a TaskListRepository2. create keeps
 * the two providers, get resolves one value from each per call, and newInstance passes the values
 * to the constructor in the order DataLocker, then repository.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.tellanex.data.TaskListRepository2;

public final class GetTaskListSearchUuidFactory implements Factory<GetTaskListSearchUuid> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskListRepository2> gatewayProvider;

    /**
     * The constructor is private, so instances come only from create; the providers are stored and
     * are not queried until get runs.
     */
    private GetTaskListSearchUuidFactory(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        this.dataLockerProvider = provider;
        this.gatewayProvider = provider2;
    }

    @Override
    public GetTaskListSearchUuid get() {
        return newInstance(this.dataLockerProvider.get(), this.gatewayProvider.get());
    }

    public static GetTaskListSearchUuidFactory create(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        return new GetTaskListSearchUuidFactory(provider, provider2);
    }

    /**
     * This builds a fresh object on every call and keeps no reference to it.
     */
    public static GetTaskListSearchUuid newInstance(DataLocker dataLocker, TaskListRepository2 taskListRepository2) {
        return new GetTaskListSearchUuid(dataLocker, taskListRepository2);
    }
}
