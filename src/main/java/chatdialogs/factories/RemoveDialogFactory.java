/*
 * Produces the RemoveDialog interactor by passing a ChatDialogsDataSource, resolved at get time,
 * to ChatDialogsModule.createRemoveDialog. Unlike the other interactor factories here, it needs no
 * DataLocker and no ChatDialogsDataSource2.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.RemoveDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import chat.dialogs.ChatDialogsDataSource;

public final class RemoveDialogFactory implements Factory<RemoveDialog> {

    private final ChatDialogsModule module;
    /**
     * Supplies the ChatDialogsDataSource type that ChatRepositoryFactory produces.
     */
    private final Provider<ChatDialogsDataSource> chatRepository;


    private RemoveDialogFactory(ChatDialogsModule module,
                                Provider<ChatDialogsDataSource> chatRepositoryProvider) {
        this.module = module;
        this.chatRepository = chatRepositoryProvider;
    }

    @Override
    public RemoveDialog get() {
        // Resolves the data source once per call and invokes the module each time; nothing is
        // cached.
        return provideRemoveDialog(module, chatRepository.get());
    }

    public static RemoveDialogFactory create(ChatDialogsModule module, Provider<ChatDialogsDataSource> chatRepositoryProvider) {
        return new RemoveDialogFactory(module, chatRepositoryProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createRemoveDialog(ChatDialogsDataSource)}.
     */
    public static RemoveDialog provideRemoveDialog(ChatDialogsModule module,
                                                   ChatDialogsDataSource chatRepositoryProvider) {
        // Here the parameter named chatRepositoryProvider holds an already resolved data source,
        // not a provider. A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.createRemoveDialog(chatRepositoryProvider));
    }
}
