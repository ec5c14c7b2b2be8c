/*
 * Builds a GetTaskInfo interactor from a ConversationRepository and a DataLocker. get() asks each
 * provider once, repository first, and newInstance constructs a new interactor every time.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ConversationRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTaskInfoFactory implements Factory<GetTaskInfo> {
  private final Provider<ConversationRepository> taskRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Private; create is the public way to build this factory.
   */
  private GetTaskInfoFactory(Provider<ConversationRepository> taskRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static GetTaskInfoFactory create(Provider<ConversationRepository> taskRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetTaskInfoFactory(taskRepositoryProvider, dataLockerProvider);
  }

  /**
   * Direct path for callers already holding both values; get() uses it as well.
   */
  public static GetTaskInfo newInstance(ConversationRepository repository, DataLocker dataLocker) {
    return new GetTaskInfo(repository, dataLocker);
  }

  @Override
  public GetTaskInfo get() {
    return newInstance(taskRepositoryProvider.get(), dataLockerProvider.get());
  }
}
