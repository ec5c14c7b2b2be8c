/*
 * Supplies a ChatDialogsPresenterFactory built by ChatDialogsModule.createChatDialogsPresenter
 * from a ChatDialogsReducer that is resolved when get runs. It follows the same create, get and
 * static provide pattern as the other factories in this package.
 */
package chatdialogs.factories;

import com.zalmefen.chatDialogsImpl.interactors.ChatDialogsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The produced type is written fully qualified throughout because it is not imported in this file.
 */
public final class ChatDialogsPresenterFactoryFactory implements Factory<com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenterFactory> {
    private final ChatDialogsModule module;

    private final Provider<ChatDialogsReducer> reducer;

    private ChatDialogsPresenterFactoryFactory(ChatDialogsModule module,
                                        Provider<ChatDialogsReducer> reducerProvider) {
        this.module = module;
        this.reducer = reducerProvider;
    }

    @Override
    public com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenterFactory get() {
        // Resolves the reducer once per call and asks the module again each time; no presenter
        // factory is cached.
        return provideChatDialogsPresenter(module, reducer.get());
    }

    public static ChatDialogsPresenterFactoryFactory create(ChatDialogsModule module,
                                                                                                 Provider<ChatDialogsReducer> reducerProvider) {
        return new ChatDialogsPresenterFactoryFactory(module, reducerProvider);
    }

    /**
     * Proxies {@link ChatDialogsModule#createChatDialogsPresenter(ChatDialogsReducer)}.
     */
    public static com.zalmefen.chatDialogsImpl.presentation.ChatDialogsPresenterFactory provideChatDialogsPresenter(
            ChatDialogsModule module, ChatDialogsReducer reducer) {
        // Passes the reducer to the module unchanged and rejects a null result with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createChatDialogsPresenter(reducer));
    }
}
