/*
 * Builds LoadNextPageTaskList objects from a TaskListRepository, an Integer Container, a
 * TaskListRepository2 and a DataLocker. create stores one provider for each, and get resolves all
 * four per call and forwards them to newInstance. newInstance calls the constructor with the
 * container second, not beside the other repository.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors;

import com.zalmefen.data.container.Container;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.tellanex.data.TaskListRepository;
import app.tellanex.data.TaskListRepository2;

public final class LoadNextPageTaskListFactory implements Factory<LoadNextPageTaskList> {
    /**
     * configProvider yields the TaskListRepository and gatewayProvider the TaskListRepository2;
     * the names do not follow the types.
     */
    private final Provider<TaskListRepository> configProvider;
    private final Provider<Container<Integer>> pageContainerProvider;
    private final Provider<TaskListRepository2> gatewayProvider;
    private final Provider<DataLocker> dataLockerProvider;

    private LoadNextPageTaskListFactory(Provider<TaskListRepository> provider, Provider<Container<Integer>> provider2, Provider<TaskListRepository2> provider3, Provider<DataLocker> provider4) {
        this.configProvider = provider;
        this.pageContainerProvider = provider2;
        this.gatewayProvider = provider3;
        this.dataLockerProvider = provider4;
    }

    @Override
    public LoadNextPageTaskList get() {
        // The argument order here must match newInstance, which takes the repository, container,
        // second repository and DataLocker in that order.
        return newInstance(this.configProvider.get(), this.pageContainerProvider.get(), this.gatewayProvider.get(), this.dataLockerProvider.get());
    }

    public static LoadNextPageTaskListFactory create(Provider<TaskListRepository> provider, Provider<Container<Integer>> provider2, Provider<TaskListRepository2> provider3, Provider<DataLocker> provider4) {
        return new LoadNextPageTaskListFactory(provider, provider2, provider3, provider4);
    }

    public static LoadNextPageTaskList newInstance(TaskListRepository taskListRepository, Container<Integer> container, TaskListRepository2 taskListRepository2, DataLocker dataLocker) {
        return new LoadNextPageTaskList(taskListRepository, container, taskListRepository2, dataLocker);
    }
}
