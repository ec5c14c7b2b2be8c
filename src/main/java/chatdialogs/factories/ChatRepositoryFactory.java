/*
 * Supplies the ChatDialogsDataSource, a type distinct from ChatDialogsDataSource2. It hands a
 * ServerUrlResolver, a DateFormatter and the GetChats and RemoveChat network interactors to
 * ChatDialogsModule.createChatDialogsDataSource. The load and remove dialog factories in this
 * package request providers of this data source type. As elsewhere, create stores the providers
 * and get resolves them on every call.
 */
package chatdialogs.factories;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.chat.GetChats;
import com.zalmefen.network.interactors.chat.RemoveChat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource;
import formatting.DateFormatter;

public final class ChatRepositoryFactory implements Factory<ChatDialogsDataSource> {
    private final ChatDialogsModule module;

    private final Provider<ServerUrlResolver> serverUrlResolver;

    /**
     * Supplies the DateFormatter that becomes the module's second argument.
     */
    private final Provider<DateFormatter> resourceProvider;

    private final Provider<GetChats> getChats;

    private final Provider<RemoveChat> removeChat;

    /**
     * Keeps the four providers unresolved until get.
     */
    private ChatRepositoryFactory(
            ChatDialogsModule module,
            Provider<ServerUrlResolver> serverUrlResolverProvider,
            Provider<DateFormatter> resourceProviderProvider,
            Provider<GetChats> getChatsProvider,
            Provider<RemoveChat> removeChatProvider) {
        this.module = module;
        this.serverUrlResolver = serverUrlResolverProvider;
        this.resourceProvider = resourceProviderProvider;
        this.getChats = getChatsProvider;
        this.removeChat = removeChatProvider;
    }

    @Override
    public ChatDialogsDataSource get() {
        // Resolves the four providers in field order, once each per call, then calls the module;
        // no result is kept between calls.
        return provideChatRepository(module, serverUrlResolver.get(), resourceProvider.get(), getChats.get(), removeChat.get());
    }

    public static ChatRepositoryFactory create(
            ChatDialogsModule module,
            Provider<ServerUrlResolver> serverUrlResolverProvider,
            Provider<DateFormatter> resourceProviderProvider,
            Provider<GetChats> getChatsProvider,
            Provider<RemoveChat> removeChatProvider) {
        return new ChatRepositoryFactory(
                module, serverUrlResolverProvider, resourceProviderProvider, getChatsProvider, removeChatProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createChatDialogsDataSource(ServerUrlResolver, DateFormatter, GetChats, RemoveChat)}.
     */
    public static ChatDialogsDataSource provideChatRepository(
            ChatDialogsModule module,
            ServerUrlResolver serverUrlResolver,
            DateFormatter resourceProvider,
            GetChats getChats,
            RemoveChat removeChat) {
        // Arguments reach the module in parameter order. checkNotNullFromProvides rejects a null
        // data source with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createChatDialogsDataSource(serverUrlResolver, resourceProvider, getChats,removeChat));
    }
}
