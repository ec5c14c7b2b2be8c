/*
 * Supplies ChatDialogsDataSource2 by passing a RepositoryDelegate, resolved from its provider at
 * get time, to ChatDialogsModule.createChatDialogsDataSource2. The reducer, init, load, edit and
 * info factories in this package take providers of this same type.
 */
package chatdialogs.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource2;

public final class ChatDialogsDataSourceFactory implements Factory<ChatDialogsDataSource2> {
    private final ChatDialogsModule module;

    private final Provider<RepositoryDelegate> repositoryDelegate;

    /**
     * Stores the module and provider without resolving the delegate.
     */
    private ChatDialogsDataSourceFactory(ChatDialogsModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegate = repositoryDelegateProvider;
    }

    @Override
    public ChatDialogsDataSource2 get() {
        // The delegate is resolved again on each call and the module is invoked each time; no data
        // source is stored here.
        return provideChatDialogsDataSource(module, repositoryDelegate.get());
    }

    public static ChatDialogsDataSourceFactory create(
            ChatDialogsModule module, Provider<RepositoryDelegate> repositoryDelegate) {
        return new ChatDialogsDataSourceFactory(module, repositoryDelegate);
    }

    /**
     * Proxies {@link ChatDialogsModule#createChatDialogsDataSource2(RepositoryDelegate)}.
     */
    public static ChatDialogsDataSource2 provideChatDialogsDataSource(
            ChatDialogsModule module, RepositoryDelegate repositoryDelegate) {
        // A null from the module becomes a NullPointerException here rather than a null data
        // source handed on to its users.
        return Preconditions.checkNotNullFromProvides(module.createChatDialogsDataSource2(repositoryDelegate));
    }
}
