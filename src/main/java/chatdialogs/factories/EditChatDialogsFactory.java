/*
 * Produces the EditChatDialogs interactor through ChatDialogsModule.createEditChatDialogs. It
 * gives the module a DataLocker and a ChatDialogsDataSource2 resolved at get time. The controller
 * factory in this package takes a provider of this interactor type.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.EditChatDialogs;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource2;

public final class EditChatDialogsFactory implements Factory<EditChatDialogs> {
    private final ChatDialogsModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<ChatDialogsDataSource2> chatDialogsDataSource;

    /**
     * Stores references only, so no data locker or data source exists before get.
     */
    private EditChatDialogsFactory(ChatDialogsModule module,
                                   Provider<DataLocker> dataLockerProvider,
                                   Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.chatDialogsDataSource = chatDialogsDataSourceProvider;
    }

    @Override
    public EditChatDialogs get() {
        // Both providers are read once per call, data locker first, and the module runs on every
        // call; nothing is cached.
        return provideEditChatDialogs(module, dataLocker.get(), chatDialogsDataSource.get());
    }

    public static EditChatDialogsFactory create(ChatDialogsModule module,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider) {
        return new EditChatDialogsFactory(module, dataLockerProvider, chatDialogsDataSourceProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createEditChatDialogs(DataLocker, ChatDialogsDataSource2)}.
     */
    public static EditChatDialogs provideEditChatDialogs(ChatDialogsModule module,
                                                         DataLocker dataLocker,
                                                         ChatDialogsDataSource2 chatDialogsDataSource) {
        // A null interactor from the module raises a NullPointerException here rather than
        // reaching the controller.
        return Preconditions.checkNotNullFromProvides(
                module.createEditChatDialogs(dataLocker, chatDialogsDataSource));
    }
}
