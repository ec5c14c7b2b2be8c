/*
 * Assembles InitTaskList from eight dependencies, among them two task list repositories, a
 * DataLocker, AppSettings, an Integer Container, an EventHandler and a GetCurrentProfile. create
 * stores eight providers, and get draws one value from each per call. newInstance passes them to
 * the InitTaskList constructor in the same fixed order.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import analytics.core.EventHandler;
import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.prefs.AppSettings;
import profile.GetCurrentProfile;
import app.tellanex.data.LastTaskRepository;
import app.tellanex.data.TaskListRepository;
import app.tellanex.data.TaskListRepository2;

public final class InitTaskListFactory implements Factory<InitTaskList> {
    /**
     * Match fields by their generic type: configProvider yields the TaskListRepository,
     * gatewayProvider the TaskListRepository2 and sessionProvider the LastTaskRepository.
     */
    private final Provider<TaskListRepository> configProvider;
    private final Provider<TaskListRepository2> gatewayProvider;
    private final Provider<LastTaskRepository> sessionProvider;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<AppSettings> preferencesProvider;
    private final Provider<Container<Integer>> pageContainerProvider;
    /**
     * resourcesProvider yields the EventHandler and routerProvider the GetCurrentProfile, whatever
     * their names suggest.
     */
    private final Provider<EventHandler> resourcesProvider;
    private final Provider<GetCurrentProfile> routerProvider;

    /**
     * All eight parameter types differ, so passing providers in the wrong order fails to compile
     * instead of mixing dependencies up.
     */
    private InitTaskListFactory(Provider<TaskListRepository> provider, Provider<TaskListRepository2> provider2, Provider<LastTaskRepository> provider3, Provider<DataLocker> provider4, Provider<AppSettings> provider5, Provider<Container<Integer>> provider6, Provider<EventHandler> provider7, Provider<GetCurrentProfile> provider8) {
        this.configProvider = provider;
        this.gatewayProvider = provider2;
        this.sessionProvider = provider3;
        this.dataLockerProvider = provider4;
        this.preferencesProvider = provider5;
        this.pageContainerProvider = provider6;
        this.resourcesProvider = provider7;
        this.routerProvider = provider8;
    }

    @Override
    public InitTaskList get() {
        // The providers are queried in field order on every call, so each InitTaskList gets its
        // own lookups, and any work inside those providers runs in that order.
        return newInstance(this.configProvider.get(), this.gatewayProvider.get(), this.sessionProvider.get(), this.dataLockerProvider.get(), this.preferencesProvider.get(), this.pageContainerProvider.get(), this.resourcesProvider.get(), this.routerProvider.get());
    }

    public static InitTaskListFactory create(Provider<TaskListRepository> provider, Provider<TaskListRepository2> provider2, Provider<LastTaskRepository> provider3, Provider<DataLocker> provider4, Provider<AppSettings> provider5, Provider<Container<Integer>> provider6, Provider<EventHandler> provider7, Provider<GetCurrentProfile> provider8) {
        return new InitTaskListFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static InitTaskList newInstance(TaskListRepository taskListRepository, TaskListRepository2 taskListRepository2, LastTaskRepository lastTaskRepository, DataLocker dataLocker, AppSettings appSettings, Container<Integer> container, EventHandler eventHandler, GetCurrentProfile getCurrentProfile) {
        return new InitTaskList(taskListRepository, taskListRepository2, lastTaskRepository, dataLocker, appSettings, container, eventHandler, getCurrentProfile);
    }
}
