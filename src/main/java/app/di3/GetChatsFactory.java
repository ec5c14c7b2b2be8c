/*
 * Produces GetChats for Dagger. get() resolves a ChatApi and hands it to
 * ChatModule.INSTANCE.provideGetChats, whose result is null-checked.
 */
package app.di3;

import app.chat.dto.ChatApi;
import com.zalmefen.network.interactors.chat.GetChats;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetChatsFactory implements Factory<GetChats> {
    /**
     * Stored once at construction and read only by get().
     */
    private final Provider<ChatApi> provider;

    private GetChatsFactory(Provider<ChatApi> provider) {
        this.provider = provider;
    }

    public static GetChatsFactory create(Provider<ChatApi> provider) {
        return new GetChatsFactory(provider);
    }

    /**
     * A null returned by ChatModule throws NullPointerException instead of being injected.
     */
    public static GetChats provideGetChats(ChatApi chatApi) {
        return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideGetChats(chatApi));
    }

    /**
     * Resolves the ChatApi and calls the module on each call; nothing is cached.
     */
    @Override
    public GetChats get() {
        return GetChatsFactory.provideGetChats(provider.get());
    }
}
