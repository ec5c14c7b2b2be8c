/*
 * Assembles a ChatDialogsController from ten dependencies by delegating to
 * ChatDialogsModule.createChatDialogsController. They are the chat dialogs reducer, a thread pool
 * dispatcher, base controller dependencies, a resource provider, a socket event source and five
 * chat dialog interactors: init, load, edit, info lookup and removal. The reducer and interactor
 * factories in this package build several of these types, so this factory consumes their output.
 * create stores the providers, and get resolves each of them and hands the results to the module
 * in one fixed order.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.ChatDialogsReducer;
import com.zalmefen.chatDialogsImpl.interactors.EditChatDialogs;
import com.zalmefen.chatDialogsImpl.interactors.GetChatDialogsInfo;
import com.zalmefen.chatDialogsImpl.interactors.InitChatDialogs;
import com.zalmefen.chatDialogsImpl.interactors.LoadChatDialogs;
import com.zalmefen.chatDialogsImpl.interactors.RemoveDialog;
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsController;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.socketIo.SocketEventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class ChatDialogsControllerFactory implements Factory<ChatDialogsController> {
    /**
     * Module whose createChatDialogsController does the real construction. It is held directly, so
     * every get uses the same module object.
     */
    private final ChatDialogsModule module;

    /**
     * Filled from the constructor's chatDialogsReducer parameter and passed first to the module.
     */
    private final Provider<ChatDialogsReducer> reducer;

    /**
     * Supplies the CachedThreadPoolDispatcher that becomes the module's second argument.
     */
    private final Provider<CachedThreadPoolDispatcher> osFacade;

    private final Provider<BaseControllerDependencies> screenController;

    private final Provider<ResourceProvider> validator;

    private final Provider<InitChatDialogs> initChatDialogs;

    /**
     * Supplies the SocketEventSource, passed sixth, between the init and load interactors.
     */
    private final Provider<SocketEventSource> socketClient;

    private final Provider<LoadChatDialogs> loadChatDialogs;

    private final Provider<EditChatDialogs> editChatDialogs;

    private final Provider<GetChatDialogsInfo> getChatDialogsInfo;

    private final Provider<RemoveDialog> removeDialog;

    /**
     * Only stores the eleven references. All ten provider types differ, so passing two in swapped
     * positions is a compile error rather than a silent miswiring.
     */
    private ChatDialogsControllerFactory(ChatDialogsModule module,
                                         Provider<ChatDialogsReducer> chatDialogsReducer,
                                         Provider<CachedThreadPoolDispatcher> osFacade,
                                         Provider<BaseControllerDependencies> screenController,
                                         Provider<ResourceProvider> validator,
                                         Provider<InitChatDialogs> initChatDialogs,
                                         Provider<SocketEventSource> socketClient,
                                         Provider<LoadChatDialogs> loadChatDialogs,
                                         Provider<EditChatDialogs> editChatDialogs,
                                         Provider<GetChatDialogsInfo> getChatDialogsInfo,
                                         Provider<RemoveDialog> removeDialog) {
        this.module = module;
        this.reducer = chatDialogsReducer;
        this.osFacade = osFacade;
        this.screenController = screenController;
        this.validator = validator;
        this.initChatDialogs = initChatDialogs;
        this.socketClient = socketClient;
        this.loadChatDialogs = loadChatDialogs;
        this.editChatDialogs = editChatDialogs;
        this.getChatDialogsInfo = getChatDialogsInfo;
        this.removeDialog = removeDialog;
    }

    @Override
    public ChatDialogsController get() {
        // Resolves each provider exactly once per call, in the order listed, before the module
        // runs. A provider that throws stops construction before createChatDialogsController is
        // reached. Nothing is cached, so each get asks the module for a controller again.
        return provideChatDialogsController(module,
                reducer.get(),
                osFacade.get(),
                screenController.get(),
                validator.get(),
                initChatDialogs.get(),
                socketClient.get(),
                loadChatDialogs.get(),
                editChatDialogs.get(),
                getChatDialogsInfo.get(),
                removeDialog.get());
    }

    /**
     * The only way to obtain this factory. It checks nothing and resolves no provider, so a null
     * provider shows up only when get runs.
     */
    public static ChatDialogsControllerFactory create(ChatDialogsModule module,
                                                    Provider<ChatDialogsReducer> chatDialogsReducer,
                                                    Provider<CachedThreadPoolDispatcher> osFacade,
                                                    Provider<BaseControllerDependencies> screenController,
                                                    Provider<ResourceProvider> validator,
                                                    Provider<InitChatDialogs> initChatDialogs,
                                                    Provider<SocketEventSource> socketClient,
                                                    Provider<LoadChatDialogs> loadChatDialogs,
                                                    Provider<EditChatDialogs> editChatDialogs,
                                                    Provider<GetChatDialogsInfo> getChatDialogsInfo,
                                                    Provider<RemoveDialog> removeDialog) {
        return new ChatDialogsControllerFactory(module,
                chatDialogsReducer,
                osFacade,
                screenController,
                validator,
                initChatDialogs,
                socketClient,
                loadChatDialogs,
                editChatDialogs,
                getChatDialogsInfo, removeDialog);
    }

    /**
     * Proxies {@link ChatDialogsModule#createChatDialogsController(ChatDialogsReducer, CachedThreadPoolDispatcher, BaseControllerDependencies, ResourceProvider, InitChatDialogs, SocketEventSource, LoadChatDialogs, EditChatDialogs, GetChatDialogsInfo, RemoveDialog)}.
     */
    public static ChatDialogsController provideChatDialogsController(ChatDialogsModule module,
                                                                     ChatDialogsReducer reducer,
                                                                     CachedThreadPoolDispatcher osFacade,
                                                                     BaseControllerDependencies screenController,
                                                                     ResourceProvider validator,
                                                                     InitChatDialogs initChatDialogs,
                                                                     SocketEventSource socketClient,
                                                                     LoadChatDialogs loadChatDialogs,
                                                                     EditChatDialogs editChatDialogs,
                                                                     GetChatDialogsInfo getChatDialogsInfo,
                                                                     RemoveDialog removeDialog) {
        // Hands the resolved objects to the module unchanged and in parameter order.
        // checkNotNullFromProvides turns a null controller from the module into a
        // NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(module.createChatDialogsController(reducer,
                osFacade,
                screenController,
                validator,
                initChatDialogs,
                socketClient,
                loadChatDialogs,
                editChatDialogs,
                getChatDialogsInfo,
                removeDialog));
    }
}
