/*
 * Creates GetNewMessagesNumber for Dagger. A ChatApi resolved from the provider is passed to
 * ChatModule.INSTANCE.provideGetNewMessagesNumber, and the result is checked for null.
 */
package app.di3;

import app.chat.dto.ChatApi;
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetNewMessagesNumberFactory implements Factory<GetNewMessagesNumber> {
    /**
     * Read only in get(), once per call.
     */
    private final Provider<ChatApi> provider;

    private GetNewMessagesNumberFactory(Provider<ChatApi> provider) {
        this.provider = provider;
    }

    public static GetNewMessagesNumberFactory create(Provider<ChatApi> provider) {
        return new GetNewMessagesNumberFactory(provider);
    }

    /**
     * Static, so it can be called with any ChatApi without a factory. A null result from
     * ChatModule throws NullPointerException.
     */
    public static GetNewMessagesNumber provideGetNewMessagesNumber(ChatApi chatApi) {
        return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideGetNewMessagesNumber(chatApi));
    }

    /**
     * Each call resolves the ChatApi and calls the module again; nothing is stored.
     */
    @Override
    public GetNewMessagesNumber get() {
        return GetNewMessagesNumberFactory.provideGetNewMessagesNumber(provider.get());
    }
}
