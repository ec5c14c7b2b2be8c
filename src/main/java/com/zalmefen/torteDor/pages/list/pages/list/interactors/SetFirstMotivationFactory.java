/*
 * Builds SetFirstMotivation objects from a MotivationRepository, a TaskListRepository2 and a
 * DataLocker. create stores three providers, and get resolves each once per call and passes the
 * values on. newInstance forwards them unchanged to the constructor, so it also serves callers
 * that already hold the three dependencies.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.tellanex.data.MotivationRepository;
import app.tellanex.data.TaskListRepository2;

public final class SetFirstMotivationFactory implements Factory<SetFirstMotivation> {
    /**
     * Supplies the MotivationRepository, the only dependency here not shared with the other list
     * interactor factories in this package.
     */
    private final Provider<MotivationRepository> motivationProvider;
    private final Provider<TaskListRepository2> gatewayProvider;
    private final Provider<DataLocker> dataLockerProvider;

    private SetFirstMotivationFactory(Provider<MotivationRepository> provider, Provider<TaskListRepository2> provider2, Provider<DataLocker> provider3) {
        this.motivationProvider = provider;
        this.gatewayProvider = provider2;
        this.dataLockerProvider = provider3;
    }

    @Override
    public SetFirstMotivation get() {
        // The order is motivation repository, task list repository, then DataLocker, matching both
        // newInstance and the constructor.
        return newInstance(this.motivationProvider.get(), this.gatewayProvider.get(), this.dataLockerProvider.get());
    }

    public static SetFirstMotivationFactory create(Provider<MotivationRepository> provider, Provider<TaskListRepository2> provider2, Provider<DataLocker> provider3) {
        return new SetFirstMotivationFactory(provider, provider2, provider3);
    }

    public static SetFirstMotivation newInstance(MotivationRepository motivationRepository, TaskListRepository2 taskListRepository2, DataLocker dataLocker) {
        return new SetFirstMotivation(motivationRepository, taskListRepository2, dataLocker);
    }
}
