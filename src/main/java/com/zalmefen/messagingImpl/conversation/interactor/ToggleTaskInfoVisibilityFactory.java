/*
 * Produces ToggleTaskInfoVisibility objects from the same two dependency types that
 * SetTaskInfoVisibilityFactory uses: a local settings repository and a DataLocker. `create` keeps
 * the providers, `get` resolves them on each call, and `newInstance` invokes the constructor with
 * them in order.
 */
package com.zalmefen.messagingImpl.conversation.interactor;

import app.messaging.ConversationLocalSettingsRepository;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleTaskInfoVisibilityFactory implements Factory<ToggleTaskInfoVisibility> {
    private final Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider;

    private final Provider<DataLocker> dataLockerProvider;

    private ToggleTaskInfoVisibilityFactory(
            Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider,
            Provider<DataLocker> dataLockerProvider) {
        this.conversationLocalSettingsRepositoryProvider = conversationLocalSettingsRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
    }

    @Override
    public ToggleTaskInfoVisibility get() {
        // The settings repository is requested first and the DataLocker second. The result is
        // always a newly constructed ToggleTaskInfoVisibility.
        return newInstance(conversationLocalSettingsRepositoryProvider.get(), dataLockerProvider.get());
    }

    public static ToggleTaskInfoVisibilityFactory create(
            Provider<ConversationLocalSettingsRepository> conversationLocalSettingsRepositoryProvider,
            Provider<DataLocker> dataLockerProvider) {
        return new ToggleTaskInfoVisibilityFactory(conversationLocalSettingsRepositoryProvider, dataLockerProvider);
    }

    /**
     * Works without providers. Its parameter order mirrors the ToggleTaskInfoVisibility
     * constructor and must change along with it.
     */
    public static ToggleTaskInfoVisibility newInstance(
            ConversationLocalSettingsRepository conversationLocalSettingsRepository,
            DataLocker dataLocker) {
        return new ToggleTaskInfoVisibility(conversationLocalSettingsRepository, dataLocker);
    }
}
