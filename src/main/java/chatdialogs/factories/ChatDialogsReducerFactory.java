/*
 * Builds the ChatDialogsReducer by giving ChatDialogsModule.createChatDialogsReducer a DataLocker
 * and a ChatDialogsDataSource2, each taken from its provider when get runs. The controller and
 * presenter factories in this package request providers of this reducer type.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.ChatDialogsReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource2;

public final class ChatDialogsReducerFactory implements Factory<ChatDialogsReducer> {
    private final ChatDialogsModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<ChatDialogsDataSource2> chatDialogsDataSource;

    /**
     * Only stores the providers; neither dependency is resolved until get.
     */
    private ChatDialogsReducerFactory(ChatDialogsModule module,
                                      Provider<DataLocker> dataLockerProvider,
                                      Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.chatDialogsDataSource = chatDialogsDataSourceProvider;
    }

    @Override
    public ChatDialogsReducer get() {
        // The data locker is resolved before the data source, once each per call, and the module
        // is invoked every time with the results.
        return provideChatDialogsReducer(module, dataLocker.get(), chatDialogsDataSource.get());
    }

    public static ChatDialogsReducerFactory create(ChatDialogsModule module,
                                                 Provider<DataLocker> dataLockerProvider,
                                                 Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        return new ChatDialogsReducerFactory(module, dataLockerProvider, chatDialogsDataSourceProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createChatDialogsReducer(DataLocker, ChatDialogsDataSource2)}.
     */
    public static ChatDialogsReducer provideChatDialogsReducer(
            ChatDialogsModule module, DataLocker dataLocker, ChatDialogsDataSource2 chatDialogsDataSource) {
        // The argument order (data locker, then data source) matches the module method. A null
        // reducer from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.createChatDialogsReducer(dataLocker, chatDialogsDataSource));
    }
}
