/*
 * Builds the chat list screen's graph by hand: factory() returns a FactoryImpl, whose create
 * rejects null inputs and returns a ChatDialogsComponentImpl that wires every provider in its
 * constructor. App-wide values come through lambdas that ask the AppComponent on each get(), and
 * the screen's own objects come from the module through the chatdialogs.factories factories.
 * Nothing is built until inject or presenterFactory calls get(), and the first inject builds the
 * controller with its whole chain.
 */
package chatDialogsDi;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import chat.dialogs.ChatDialogsDataSource;
import chat.dialogs.ChatDialogsDataSource2;
import chatdialogs.factories.ChatDialogsControllerFactory;
import chatdialogs.factories.ChatDialogsDataSourceFactory;
import chatdialogs.factories.ChatDialogsModule;
import chatdialogs.factories.ChatDialogsPresenterFactoryFactory;
import chatdialogs.factories.ChatDialogsReducerFactory;
import chatdialogs.factories.ChatRepositoryFactory;
import chatdialogs.factories.EditChatDialogsFactory;
import chatdialogs.factories.GetChatDialogsInfoFactory;
import chatdialogs.factories.InitChatDialogsFactory;
import chatdialogs.factories.LoadChatDialogsFactory;
import chatdialogs.factories.RemoveDialogFactory;
import com.zalmefen.chatDialogsImpl.android.ChatDialogsFragment;
import com.zalmefen.chatDialogsImpl.android.ChatDialogsFragmentInjector;
import com.zalmefen.chatDialogsImpl.interactors.ChatDialogsReducer;
import com.zalmefen.chatDialogsImpl.interactors.EditChatDialogs;
import com.zalmefen.chatDialogsImpl.interactors.GetChatDialogsInfo;
import com.zalmefen.chatDialogsImpl.interactors.InitChatDialogs;
import com.zalmefen.chatDialogsImpl.interactors.LoadChatDialogs;
import com.zalmefen.chatDialogsImpl.interactors.RemoveDialog;
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsController;
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.chat.GetChats;
import com.zalmefen.network.interactors.chat.RemoveChat;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.socketIo.SocketEventSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

/**
 * The chat list screen's graph. The repository, gateway, reducer and controller are scoped (one per
 * component, so the presenter and the controller share one reducer); the interactors are built anew
 * on each get().
 */
public final class DaggerChatDialogsComponent {

    /**
     * There are no instances; factory() is the only way in.
     */
    private DaggerChatDialogsComponent() {
    }

    /**
     * Returns a new, stateless FactoryImpl on each call.
     */
    public static ChatDialogsComponent.Factory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements ChatDialogsComponent.Factory {
        @Override
        public ChatDialogsComponent create(AppComponent appComponent, ChatDialogsModule module) {
            // Fails at once with a NullPointerException on a null argument, rather than on a later
            // get().
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(module);
            return new ChatDialogsComponentImpl(appComponent, module);
        }
    }

    private static final class ChatDialogsComponentImpl implements ChatDialogsComponent {

        /**
         * These are kept as fields because later bindings or the interface methods read them;
         * providers used by only one binding stay local.
         */
        private Provider<DataLocker> dataLockerProvider;

        private Provider<ChatDialogsDataSource2> chatDialogsDataSourceProvider;

        private Provider<ChatDialogsDataSource> chatRepositoryProvider;

        private Provider<ChatDialogsReducer> chatDialogsReducerProvider;

        private Provider<ChatDialogsController> chatDialogsControllerProvider;

        private Provider<ChatDialogsPresenterFactory> presenterFactoryProvider;

        ChatDialogsComponentImpl(AppComponent appComponent, ChatDialogsModule module) {
            // All wiring happens here, once, and no provider is reassigned afterwards.
            initialize(appComponent, module);
        }

        /**
         * Order matters: a field is read when it is passed to a later create, so using it before
         * it is assigned would pass null.
         */
        private void initialize(AppComponent appComponent, ChatDialogsModule module) {
            // Nothing is cached here: each get() asks the AppComponent again, and
            // checkNotNullFromComponent throws if it returns null.
            this.dataLockerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            Provider<RepositoryDelegate> repositoryDelegateProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            // DoubleCheck keeps the first result, built under a lock, so one repository is shared
            // by the reducer and the interactors.
            this.chatDialogsDataSourceProvider = DoubleCheck.provider(
                    ChatDialogsDataSourceFactory.create(module, repositoryDelegateProvider));
            Provider<ServerUrlResolver> serverUrlResolverProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            Provider<DateFormatter> dateFormatterProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
            Provider<GetChats> getChatsProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.getChats());
            Provider<RemoveChat> removeChatProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.removeChat());
            // The gateway is scoped the same way, so LoadChatDialogs and RemoveDialog share one
            // gateway.
            this.chatRepositoryProvider = DoubleCheck.provider(ChatRepositoryFactory.create(
                    module, serverUrlResolverProvider, dateFormatterProvider, getChatsProvider, removeChatProvider));
            // There is one reducer per component, shared by the controller and every presenter
            // factory.
            this.chatDialogsReducerProvider = DoubleCheck.provider(
                    ChatDialogsReducerFactory.create(module, dataLockerProvider, chatDialogsDataSourceProvider));
            // The dispatcher, base dependencies, resources and socket source are read from the
            // AppComponent only for the controller.
            Provider<CachedThreadPoolDispatcher> osProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            Provider<BaseControllerDependencies> baseControllerDependenciesProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            Provider<ResourceProvider> resourceProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            Provider<SocketEventSource> socketProvider =
                    () -> Preconditions.checkNotNullFromComponent(appComponent.getSocketClient());
            // These interactor providers build a new object on each get(). Their only user is the
            // scoped controller, so each is built once per component through it.
            Provider<InitChatDialogs> initChatDialogsProvider =
                    InitChatDialogsFactory.create(module, dataLockerProvider, chatDialogsDataSourceProvider);
            Provider<LoadChatDialogs> loadChatDialogsProvider = LoadChatDialogsFactory.create(
                    module, dataLockerProvider, chatDialogsDataSourceProvider, chatRepositoryProvider);
            Provider<EditChatDialogs> editChatDialogsProvider =
                    EditChatDialogsFactory.create(module, dataLockerProvider, chatDialogsDataSourceProvider);
            Provider<GetChatDialogsInfo> getChatDialogsInfoProvider =
                    GetChatDialogsInfoFactory.create(module, dataLockerProvider, chatDialogsDataSourceProvider);
            Provider<RemoveDialog> removeDialogProvider = RemoveDialogFactory.create(module, chatRepositoryProvider);
            // The controller is scoped, so every inject gets the same controller.
            this.chatDialogsControllerProvider = DoubleCheck.provider(ChatDialogsControllerFactory.create(
                    module,
                    chatDialogsReducerProvider,
                    osProvider,
                    baseControllerDependenciesProvider,
                    resourceProvider,
                    initChatDialogsProvider,
                    socketProvider,
                    loadChatDialogsProvider,
                    editChatDialogsProvider,
                    getChatDialogsInfoProvider,
                    removeDialogProvider));
            // This is not scoped: each presenterFactory() call returns a new factory, and all of
            // them hold the one reducer.
            this.presenterFactoryProvider =
                    ChatDialogsPresenterFactoryFactory.create(module, chatDialogsReducerProvider);
        }

        @Override
        public void inject(ChatDialogsFragment fragment) {
            // The first call builds the controller and, through it, the reducer, repository,
            // gateway and interactors.
            ChatDialogsFragmentInjector.injectController(fragment, chatDialogsControllerProvider.get());
        }

        @Override
        public ChatDialogsPresenterFactory presenterFactory() {
            return presenterFactoryProvider.get();
        }
    }
}
