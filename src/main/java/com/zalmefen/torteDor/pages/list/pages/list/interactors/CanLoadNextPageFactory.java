/*
 * Builds CanLoadNextPage objects from a DataLocker and a TaskListRepository2. create wraps two
 * providers in a factory, and get pulls one value from each provider on every call and passes them
 * to newInstance, which calls the constructor. newInstance can also be called directly when both
 * dependencies are already at hand, skipping the providers.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.tellanex.data.TaskListRepository2;

public final class CanLoadNextPageFactory implements Factory<CanLoadNextPage> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskListRepository2> gatewayProvider;

    private CanLoadNextPageFactory(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        this.dataLockerProvider = provider;
        this.gatewayProvider = provider2;
    }

    @Override
    public CanLoadNextPage get() {
        // The DataLocker provider is asked first and the repository provider second, each time get
        // runs.
        return newInstance(this.dataLockerProvider.get(), this.gatewayProvider.get());
    }

    public static CanLoadNextPageFactory create(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        return new CanLoadNextPageFactory(provider, provider2);
    }

    public static CanLoadNextPage newInstance(DataLocker dataLocker, TaskListRepository2 taskListRepository2) {
        return new CanLoadNextPage(dataLocker, taskListRepository2);
    }
}
