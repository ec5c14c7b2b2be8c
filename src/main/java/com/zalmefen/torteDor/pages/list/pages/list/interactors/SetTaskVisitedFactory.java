/*
 * Builds SetTaskVisited objects from a DataLocker, a TaskListRepository2 and AppSettings. create
 * stores three providers, and get asks each of them once per call and forwards the results to
 * newInstance. newInstance calls the constructor in the same order: locker, repository, settings.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.prefs.AppSettings;
import app.tellanex.data.TaskListRepository2;

public final class SetTaskVisitedFactory implements Factory<SetTaskVisited> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskListRepository2> gatewayProvider;
    /**
     * preferencesProvider yields the AppSettings, the one dependency this factory adds beyond the
     * DataLocker and repository pair.
     */
    private final Provider<AppSettings> preferencesProvider;

    private SetTaskVisitedFactory(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2, Provider<AppSettings> provider3) {
        this.dataLockerProvider = provider;
        this.gatewayProvider = provider2;
        this.preferencesProvider = provider3;
    }

    @Override
    public SetTaskVisited get() {
        // A new SetTaskVisited is built on each call; the providers decide whether the
        // dependencies behind it are shared.
        return newInstance(this.dataLockerProvider.get(), this.gatewayProvider.get(), this.preferencesProvider.get());
    }

    public static SetTaskVisitedFactory create(Provider<DataLocker> provider, Provider<TaskListRepository2> provider2, Provider<AppSettings> provider3) {
        return new SetTaskVisitedFactory(provider, provider2, provider3);
    }

    public static SetTaskVisited newInstance(DataLocker dataLocker, TaskListRepository2 taskListRepository2, AppSettings appSettings) {
        return new SetTaskVisited(dataLocker, taskListRepository2, appSettings);
    }
}
