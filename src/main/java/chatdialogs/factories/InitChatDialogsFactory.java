/*
 * Produces the InitChatDialogs interactor through ChatDialogsModule.createInitChatDialogs, using a
 * DataLocker and a ChatDialogsDataSource2 taken from providers at get time. The controller factory
 * in this package requests this type and passes it fifth to its module.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.InitChatDialogs;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource2;

public final class InitChatDialogsFactory implements Factory<InitChatDialogs> {
    private final ChatDialogsModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<ChatDialogsDataSource2> chatDialogsDataSource;

    /**
     * Stores the providers without resolving them, so building the factory creates no
     * dependencies.
     */
    private InitChatDialogsFactory(ChatDialogsModule module,
                                   Provider<DataLocker> dataLockerProvider,
                                   Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.chatDialogsDataSource = chatDialogsDataSourceProvider;
    }

    @Override
    public InitChatDialogs get() {
        // Resolves the data locker, then the data source, once each per call, and invokes the
        // module each time without caching.
        return provideInitChatDialogs(module, dataLocker.get(), chatDialogsDataSource.get());
    }

    public static InitChatDialogsFactory create(ChatDialogsModule module,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        return new InitChatDialogsFactory(module, dataLockerProvider, chatDialogsDataSourceProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createInitChatDialogs(DataLocker, ChatDialogsDataSource2)}.
     */
    public static InitChatDialogs provideInitChatDialogs(ChatDialogsModule module,
                                                         DataLocker dataLocker,
                                                         ChatDialogsDataSource2 chatDialogsDataSource) {
        // Rejects a null result from the module with a NullPointerException, so the controller
        // never gets a null init interactor.
        return Preconditions.checkNotNullFromProvides(
                module.createInitChatDialogs(dataLocker, chatDialogsDataSource));
    }
}
