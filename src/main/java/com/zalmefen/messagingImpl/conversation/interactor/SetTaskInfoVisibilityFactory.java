/*
 * Supplies SetTaskInfoVisibility objects to the Dagger graph from a
 * ConversationLocalSettingsRepository and a DataLocker. `create` stores the two providers. `get`
 * resolves both on every call and passes them to `newInstance`, which is the only caller of the
 * constructor.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ConversationLocalSettingsRepository;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetTaskInfoVisibilityFactory implements Factory<SetTaskInfoVisibility> {
    private final Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider;

    private final Provider<DataLocker> dataLockerProvider;

    private SetTaskInfoVisibilityFactory(
            Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider,
            Provider<DataLocker> dataLockerProvider) {
        this.conversationLocalSettingsRepositoryProvider = conversationLocalSettingsRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
    }

    @Override
    public SetTaskInfoVisibility get() {
        // The repository is resolved before the DataLocker. Every call creates a new
        // SetTaskInfoVisibility, even when the providers return shared dependencies.
        return newInstance(conversationLocalSettingsRepositoryProvider.get(), dataLockerProvider.get());
    }

    public static SetTaskInfoVisibilityFactory create(
            Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider,
            Provider<DataLocker> dataLockerProvider) {
        return new SetTaskInfoVisibilityFactory(conversationLocalSettingsRepositoryProvider, dataLockerProvider);
    }

    /**
     * Static, so a caller that already holds both values can build one without providers.
     */
    public static SetTaskInfoVisibility newInstance(
            ConversationLocalSettingsRepository conversationLocalSettingsRepository,
            DataLocker dataLocker) {
        return new SetTaskInfoVisibility(conversationLocalSettingsRepository, dataLocker);
    }
}
