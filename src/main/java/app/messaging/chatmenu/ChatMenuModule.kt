/*
 * Builds the parts of the chat-menu bottom sheet from dependencies passed in: a reducer, two task
 * interactors, a controller and a presenter factory. The module holds a Job and a dialog request,
 * both fixed at construction. The controller takes both, and getRequest hands the request out. The
 * reducer, GetContactTasks and LoadChatMenuTaskItems each take a DataLocker and a
 * ConversationRepository. The controller and the presenter factory each receive a reducer from
 * their caller rather than building one.
 */
package app.messaging.chatmenu

import app.messaging.ConversationRepository
import app.resources.ResourceProvider
import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.BottomSheetChatMenuReducer
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.GetContactTasks
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.LoadChatMenuTaskItems
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuBottomSheetPresenter
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.ChatMenuPresenterFactory
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * The job bounds the controller's coroutines. The request is the dialog request this module was
 * created for and does not change.
 */
internal class ChatMenuModule(
    private val job: Job,
    private val request: ChatMenuBottomSheetDialogRequest
) {
    
    /**
     * The controller runs on the IO dispatcher combined with the module's job, so cancelling that
     * job cancels the controller's coroutines. The request comes from the module field rather than
     * a parameter.
     */
    internal fun provideController(
        reducer: BottomSheetChatMenuReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        loadTask: LoadChatMenuTaskItems,
        resourcesManager: ResourceProvider,
        getContactTasks: GetContactTasks,
        notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
        analyticsManager: EventHandler,
        requestExecutorContacts: RequestExecutorContacts
    ): BottomSheetChatMenuController =
        BottomSheetChatMenuController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            loadTask = loadTask,
            request = request,
            resourcesManager = resourcesManager,
            getContactTasks = getContactTasks,
            notifyExecutorPhoneWasOpened = notifyExecutorPhoneWasOpened,
            analyticsManager = analyticsManager,
            requestExecutorContacts = requestExecutorContacts
        )
    
    /**
     * Builds the contact-task interactor from the same kinds of storage and repository that the
     * reducer uses.
     */
    internal fun provideGetContactTasks(dataLocker: DataLocker, repository: ConversationRepository): GetContactTasks =
        GetContactTasks(dataLocker, repository)
    
    /**
     * Combines the executor task lookup with a DataLocker and a repository to load the menu's task
     * items.
     */
    internal fun provideLoadTaskItems(
        getTasksByExecutorId: GetTasksByExecutorId,
        dataLocker: DataLocker,
        repository: ConversationRepository
    ): LoadChatMenuTaskItems =
        LoadChatMenuTaskItems(getTasksByExecutorId, dataLocker, repository)
    
    /**
     * Here the request is a parameter, not the module field. The returned factory captures the
     * reducer, resourcesManager and request, and each create call builds a new presenter for the
     * fragment it is given.
     */
    internal fun providePresentation(
        resourcesManager: ResourceProvider,
        request: ChatMenuBottomSheetDialogRequest,
        reducer: BottomSheetChatMenuReducer
    ): ChatMenuPresenterFactory =
        object : ChatMenuPresenterFactory {
            // The same fragment fills two separate presenter parameters.
            override fun create(fragment: BottomSheetChatMenuDialogFragment): ChatMenuBottomSheetPresenter =
                ChatMenuBottomSheetPresenter(reducer, fragment, resourcesManager, fragment, request)
        }
    
    internal fun provideReducer(
        dataLocker: DataLocker,
        repository: ConversationRepository
    ): BottomSheetChatMenuReducer =
        BottomSheetChatMenuReducer(dataLocker, repository)
    
    /**
     * Returns the request given at construction; outside code has no other way to read it from the
     * module.
     */
    internal fun getRequest(): ChatMenuBottomSheetDialogRequest = request
}
