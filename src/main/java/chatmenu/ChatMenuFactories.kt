/*
 * Holds six factories, one for each chat menu binding. Each keeps only the module and its
 * providers. Its get() resolves every provider at that moment and passes the values to the
 * matching ChatMenuModule method, so a factory yields a new result on each call unless its caller
 * wraps it in a memoizing provider. The reducer flows into both the controller factory and the
 * presentation factory, while the request flows only into the presentation factory.
 */
package chatmenu

// The chat menu graph's generated factories (Dagger's form: create(...) keeps the providers, get()
// calls the module's provide method with their values), written from ConversationComponents' calls.

import analytics.core.EventHandler
import app.messaging.ConversationRepository
import app.messaging.chatmenu.ChatMenuModule
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.BottomSheetChatMenuReducer
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.GetContactTasks
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.LoadChatMenuTaskItems
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuPresenterFactory
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * The constructor is private, so instances come only from create, which stores the providers
 * without calling them.
 */
internal class ChatMenuReducerFactory private constructor(
    private val module: ChatMenuModule,
    private val dataLocker: Provider<DataLocker>,
    private val repository: Provider<ConversationRepository>,
) : Factory<BottomSheetChatMenuReducer> {
    /**
     * module.provideReducer runs on every get() with freshly resolved values.
     */
    override fun get() = module.provideReducer(dataLocker.get(), repository.get())

    companion object {
        // @JvmStatic lets Java callers write ChatMenuReducerFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(module: ChatMenuModule, dataLocker: Provider<DataLocker>, repository: Provider<ConversationRepository>) =
            ChatMenuReducerFactory(module, dataLocker, repository)
    }
}

/**
 * Same shape as ChatMenuReducerFactory, with the executor's task lookup as an extra input.
 */
internal class LoadChatMenuTaskItemsFactory private constructor(
    private val module: ChatMenuModule,
    private val getTasksByExecutorId: Provider<GetTasksByExecutorId>,
    private val dataLocker: Provider<DataLocker>,
    private val repository: Provider<ConversationRepository>,
) : Factory<LoadChatMenuTaskItems> {
    override fun get() = module.provideLoadTaskItems(getTasksByExecutorId.get(), dataLocker.get(), repository.get())

    companion object {
        @JvmStatic
        fun create(
            module: ChatMenuModule,
            getTasksByExecutorId: Provider<GetTasksByExecutorId>,
            dataLocker: Provider<DataLocker>,
            repository: Provider<ConversationRepository>,
        ) = LoadChatMenuTaskItemsFactory(module, getTasksByExecutorId, dataLocker, repository)
    }
}

/**
 * Takes the same two kinds of input as the reducer factory, without the task lookup.
 */
internal class GetContactTasksFactory private constructor(
    private val module: ChatMenuModule,
    private val dataLocker: Provider<DataLocker>,
    private val repository: Provider<ConversationRepository>,
) : Factory<GetContactTasks> {
    override fun get() = module.provideGetContactTasks(dataLocker.get(), repository.get())

    companion object {
        @JvmStatic
        fun create(module: ChatMenuModule, dataLocker: Provider<DataLocker>, repository: Provider<ConversationRepository>) =
            GetContactTasksFactory(module, dataLocker, repository)
    }
}

/**
 * The controller and the presenter end up with one reducer only if the reducer provider given here
 * and the one given to ChatMenuPresentationFactory return the same instance.
 */
internal class ChatMenuControllerFactory private constructor(
    private val module: ChatMenuModule,
    private val reducer: Provider<BottomSheetChatMenuReducer>,
    private val dispatcher: Provider<CachedThreadPoolDispatcher>,
    private val baseControllerDependencies: Provider<BaseControllerDependencies>,
    private val loadTask: Provider<LoadChatMenuTaskItems>,
    private val resources: Provider<ResourceProvider>,
    private val getContactTasks: Provider<GetContactTasks>,
    private val notifyExecutorPhoneWasOpened: Provider<NotifyExecutorPhoneWasOpened>,
    private val eventHandler: Provider<EventHandler>,
    private val requestExecutorContacts: Provider<RequestExecutorContacts>,
) : Factory<BottomSheetChatMenuController> {
    /**
     * All nine providers are resolved left to right before provideController runs, so a failing
     * provider stops the build before the module is called.
     */
    override fun get() = module.provideController(
        reducer.get(), dispatcher.get(), baseControllerDependencies.get(), loadTask.get(), resources.get(),
        getContactTasks.get(), notifyExecutorPhoneWasOpened.get(), eventHandler.get(), requestExecutorContacts.get(),
    )

    /**
     * create only passes its arguments through to the private constructor, in the same order.
     */
    companion object {
        @JvmStatic
        fun create(
            module: ChatMenuModule,
            reducer: Provider<BottomSheetChatMenuReducer>,
            dispatcher: Provider<CachedThreadPoolDispatcher>,
            baseControllerDependencies: Provider<BaseControllerDependencies>,
            loadTask: Provider<LoadChatMenuTaskItems>,
            resources: Provider<ResourceProvider>,
            getContactTasks: Provider<GetContactTasks>,
            notifyExecutorPhoneWasOpened: Provider<NotifyExecutorPhoneWasOpened>,
            eventHandler: Provider<EventHandler>,
            requestExecutorContacts: Provider<RequestExecutorContacts>,
        ) = ChatMenuControllerFactory(
            module, reducer, dispatcher, baseControllerDependencies, loadTask, resources, getContactTasks,
            notifyExecutorPhoneWasOpened, eventHandler, requestExecutorContacts,
        )
    }
}

/**
 * Takes no providers: the request is whatever the module returns from getRequest.
 */
internal class ChatMenuRequestFactory private constructor(private val module: ChatMenuModule) :
    Factory<ChatMenuBottomSheetDialogRequest> {
    override fun get() = module.getRequest()

    companion object {
        // Each call returns a new factory, whose only state is the module.
        @JvmStatic
        fun create(module: ChatMenuModule) = ChatMenuRequestFactory(module)
    }
}

internal class ChatMenuPresentationFactory private constructor(
    private val module: ChatMenuModule,
    private val resources: Provider<ResourceProvider>,
    private val request: Provider<ChatMenuBottomSheetDialogRequest>,
    private val reducer: Provider<BottomSheetChatMenuReducer>,
) : Factory<ChatMenuPresenterFactory> {
    /**
     * All three providers are resolved on each get(), before providePresentation is called.
     */
    override fun get() = module.providePresentation(resources.get(), request.get(), reducer.get())

    companion object {
        @JvmStatic
        fun create(
            module: ChatMenuModule,
            resources: Provider<ResourceProvider>,
            request: Provider<ChatMenuBottomSheetDialogRequest>,
            reducer: Provider<BottomSheetChatMenuReducer>,
        ) = ChatMenuPresentationFactory(module, resources, request, reducer)
    }
}
