/*
 * Produces the GetChatDialogsInfo interactor by passing a DataLocker and a ChatDialogsDataSource2,
 * resolved at get time, to ChatDialogsModule.createGetChatDialogsInfo. The controller factory in
 * this package takes a provider of this type and passes it ninth to its module.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.GetChatDialogsInfo;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource2;

public final class GetChatDialogsInfoFactory implements Factory<GetChatDialogsInfo> {
    private final ChatDialogsModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<ChatDialogsDataSource2> chatDialogsDataSource;

    /**
     * Only records the module and the two providers; resolution waits for get.
     */
    private GetChatDialogsInfoFactory(ChatDialogsModule module,
                                      Provider<DataLocker> dataLockerProvider,
                                      Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.chatDialogsDataSource = chatDialogsDataSourceProvider;
    }

    @Override
    public GetChatDialogsInfo get() {
        // Each call resolves the data locker and then the data source, and asks the module for a
        // new result; no instance is kept.
        return provideGetChatDialogsInfo(module, dataLocker.get(), chatDialogsDataSource.get());
    }

    public static GetChatDialogsInfoFactory create(ChatDialogsModule module,
                                                 Provider<DataLocker> dataLockerProvider,
                                                 Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        return new GetChatDialogsInfoFactory(module, dataLockerProvider, chatDialogsDataSourceProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createGetChatDialogsInfo(DataLocker, ChatDialogsDataSource2)}.
     */
    public static GetChatDialogsInfo provideGetChatDialogsInfo(ChatDialogsModule module,
                                                               DataLocker dataLocker,
                                                               ChatDialogsDataSource2 chatDialogsDataSource) {
        // Argument order matches the module method. A null from the module becomes a
        // NullPointerException instead of a null interactor.
        return Preconditions.checkNotNullFromProvides(
                module.createGetChatDialogsInfo(dataLocker, chatDialogsDataSource));
    }
}
