/*
 * Produces the LoadChatDialogs interactor, the only interactor here that needs both data source
 * types. It passes a DataLocker, a ChatDialogsDataSource2 and a ChatDialogsDataSource to
 * ChatDialogsModule.createLoadChatDialogs. All three are resolved from providers when get runs,
 * and create only stores them.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.LoadChatDialogs;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource;
import chat.dialogs.ChatDialogsDataSource2;

public final class LoadChatDialogsFactory implements Factory<LoadChatDialogs> {
    private final ChatDialogsModule module;

    private final Provider<DataLocker> dataLocker;

    /**
     * Supplies the ChatDialogsDataSource2 passed second to the module.
     */
    private final Provider<ChatDialogsDataSource2> chatDialogsDataSource;

    /**
     * Supplies the ChatDialogsDataSource, the type ChatRepositoryFactory produces, passed third to
     * the module.
     */
    private final Provider<ChatDialogsDataSource> chatRepository;

    /**
     * Records references only; nothing is resolved before get.
     */
    private LoadChatDialogsFactory(ChatDialogsModule module,
                                   Provider<DataLocker> dataLockerProvider,
                                   Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider,
                                   Provider<ChatDialogsDataSource> chatRepositoryProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.chatDialogsDataSource = chatDialogsDataSourceProvider;
        this.chatRepository = chatRepositoryProvider;
    }

    @Override
    public LoadChatDialogs get() {
        // Providers are resolved in field order (data locker, data source 2, data source), once
        // each per call, and no interactor is cached.
        return provideLoadChatDialogs(module, dataLocker.get(), chatDialogsDataSource.get(), chatRepository.get());
    }

    public static LoadChatDialogsFactory create(ChatDialogsModule module,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider,
                                              Provider<ChatDialogsDataSource> chatRepositoryProvider) {
        return new LoadChatDialogsFactory(module, dataLockerProvider, chatDialogsDataSourceProvider, chatRepositoryProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createLoadChatDialogs(DataLocker, ChatDialogsDataSource2, ChatDialogsDataSource)}.
     */
    public static LoadChatDialogs provideLoadChatDialogs(ChatDialogsModule module,
                                                         DataLocker dataLocker,
                                                         ChatDialogsDataSource2 chatDialogsDataSource,
                                                         ChatDialogsDataSource chatRepository) {
        // The two data source types differ, so swapping the second and third arguments fails to
        // compile. A null interactor from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                module.createLoadChatDialogs(dataLocker, chatDialogsDataSource, chatRepository));
    }
}
