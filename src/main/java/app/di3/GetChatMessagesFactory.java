/*
 * Supplies GetChatMessages to Dagger. It resolves a ChatApi from the held provider, passes it to
 * ChatModule.INSTANCE.provideGetChatMessages, and rejects a null result.
 */
package app.di3;

import app.chat.dto.ChatApi;
import com.zalmefen.network.interactors.chat.GetChatMessages;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetChatMessagesFactory implements Factory<GetChatMessages> {
    /**
     * Resolved only inside get(), on every call.
     */
    private final Provider<ChatApi> provider;

    private GetChatMessagesFactory(Provider<ChatApi> provider) {
        this.provider = provider;
    }

    public static GetChatMessagesFactory create(Provider<ChatApi> provider) {
        return new GetChatMessagesFactory(provider);
    }

    /**
     * Static, so it works with any ChatApi without a factory instance. A null from ChatModule
     * throws NullPointerException.
     */
    public static GetChatMessages provideGetChatMessages(ChatApi chatApi) {
        return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideGetChatMessages(chatApi));
    }

    /**
     * Nothing is kept between calls; each one goes back through the module.
     */
    @Override
    public GetChatMessages get() {
        return GetChatMessagesFactory.provideGetChatMessages(provider.get());
    }
}
