/*
 * Builds SetMotivationBlockVisited objects from a DataLocker and a TaskListRepository2. create
 * keeps the two providers, get resolves one value from each per call, and newInstance hands them
 * to the constructor with the DataLocker first.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.tellanex.data.TaskListRepository2;

public final class SetMotivationBlockVisitedFactory implements Factory<SetMotivationBlockVisited> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskListRepository2> gatewayProvider;

    private SetMotivationBlockVisitedFactory(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        this.dataLockerProvider = provider;
        this.gatewayProvider = provider2;
    }

    @Override
    public SetMotivationBlockVisited get() {
        return newInstance(this.dataLockerProvider.get(), this.gatewayProvider.get());
    }

    public static SetMotivationBlockVisitedFactory create(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2) {
        return new SetMotivationBlockVisitedFactory(provider, provider2);
    }

    /**
     * The static builder bypasses the providers entirely, so it suits callers that already hold
     * both dependencies.
     */
    public static SetMotivationBlockVisited newInstance(DataLocker dataLocker, TaskListRepository2 taskListRepository2) {
        return new SetMotivationBlockVisited(dataLocker, taskListRepository2);
    }
}
