/*
 * Builds a ChangeTextMessage interactor from a ConversationLocalSettingsRepository and a
 * DataLocker. create keeps one provider for each, and get() asks both once, repository first. It
 * passes the values to newInstance, which constructs a new interactor each time.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ConversationLocalSettingsRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeTextMessageFactory implements Factory<ChangeTextMessage> {
  /**
   * Despite its name, this field supplies the ConversationLocalSettingsRepository.
   */
  private final Provider<ConversationLocalSettingsRepository> messageRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private ChangeTextMessageFactory(
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static ChangeTextMessageFactory create(
      Provider<ConversationLocalSettingsRepository> messageRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new ChangeTextMessageFactory(messageRepositoryProvider, dataLockerProvider);
  }

  /**
   * Argument order follows the ChangeTextMessage constructor: the local settings repository, then
   * the DataLocker.
   */
  public static ChangeTextMessage newInstance(
      ConversationLocalSettingsRepository conversationLocalSettingsRepository,
      DataLocker dataLocker) {
    return new ChangeTextMessage(conversationLocalSettingsRepository, dataLocker);
  }

  @Override
  public ChangeTextMessage get() {
    return newInstance(messageRepositoryProvider.get(), dataLockerProvider.get());
  }
}
