/*
 * Runs the chat screen of one conversation: UI callbacks become events sent into an actor channel,
 * and a state machine consumes them one at a time. ConversationSideEffectManager turns each
 * transition's side effects into launched coroutines, flags and visibility changes, then pushes a
 * fresh UiState. Image uploads keep a per-image timeout job that shows a no-internet error after
 * 60 seconds unless a retry or a new upload cancels it. Navigation goes through startRequest, and
 * visible unread messages are reported through readMessage once per id.
 */
package com.zalmefen.messagingImpl.conversation.presentation

import android.net.Uri
import app.messaging.action.NavigationAction2
import app.resources.ResourceProvider
import app.statemachine.SideEffectHandler
import app.statemachine.TransitionDetails
import app.statemachine.createStateMachine
import analytics.core.LocationCallback2
import com.zalmefen.userProfile.UserProfileRequest
import conversation.Payload
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.experimental.presentation.Base2Controller
import com.zalmefen.experimental.presentation.UiStateSink
import com.zalmefen.fcm.notification.NotificationHelper
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedResult
import com.zalmefen.messagingImpl.conversation.interactor.ChangeTextMessage
import com.zalmefen.messagingImpl.conversation.interactor.ChatAnalyticsTracker
import com.zalmefen.messagingImpl.conversation.interactor.GetConversation
import com.zalmefen.messagingImpl.conversation.interactor.GetTaskInfo
import com.zalmefen.messagingImpl.conversation.interactor.Init
import com.zalmefen.messagingImpl.conversation.interactor.LoadNextMessagesPage
import com.zalmefen.messagingImpl.conversation.interactor.MessageSubscription
import com.zalmefen.messagingImpl.conversation.interactor.ReadMessage
import com.zalmefen.messagingImpl.conversation.interactor.SendImage
import com.zalmefen.messagingImpl.conversation.interactor.SendMessage
import com.zalmefen.messagingImpl.conversation.interactor.SetTaskInfoVisibility
import com.zalmefen.messagingImpl.conversation.interactor.ToggleTaskInfoVisibility
import com.zalmefen.messagingImpl.conversation.navigation.ImageViewerRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationDeeplink.DeepLinkAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenu.NewTaskRequest
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.exhaustive
import com.zalmefen.videoPlayer.VideoPlayerRequest
import deeplink.AnalyticsTracker
import errors2.NetworkError
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import resourceids.mixed.ConversationStrings
import telsaRia.InitInfo

internal class ConversationController(
    internal val init: Init,
    private val toggleTaskInfoVisibility: ToggleTaskInfoVisibility,
    private val getTaskInfo: GetTaskInfo,
    private val changeTextMessage: ChangeTextMessage,
    internal val getConversation: GetConversation,
    private val uiUpdater: UiStateSink<UiState>,
    private val initInfo: InitInfo,
    private val defaultCoroutineContext: CoroutineContext,
    private val resourcesManager: ResourceProvider,
    internal val sendMessage: SendMessage,
    internal val loadNextMessagesPage: LoadNextMessagesPage,
    internal val messageSubscription: MessageSubscription,
    private val notificationHelper: NotificationHelper,
    private val conversationAnalyticSystem: ChatAnalyticsTracker,
    private val setTaskInfoVisibility: SetTaskInfoVisibility,
    private val sendImage: SendImage,
    private val notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
    private val deepLinkManager: AnalyticsTracker,
    private val readMessage: ReadMessage,
    private val crashAnalytics: LocationCallback2,
) : Base2Controller() {

    // Состояние сети и загрузка фото
    internal val isWaitingForNetwork = AtomicBoolean(false)
    /**
     * Upload id to its pending no-internet timeout job. Entries are cancelled and removed on
     * retry, and they remove themselves once the timeout fires.
     */
    private val imageUploadJobs = mutableMapOf<String, Job>()

    // Логика выполнения заданий трекинга сообщений
    private val handledMessageIds = mutableSetOf<String>()

    // Внутренний актор
    internal val stateMachineActor: SendChannel<Event> = createStateMachineActor()

    /**
     * The stateMachineActor initializer above runs before this block, so the channel already
     * exists when Start is sent. Moving this block above that property would send into an unset
     * field.
     */
    init {
        // Запускаем конечный автомат
        launch { stateMachineActor.send(Event.Start) }
    }

    fun handleChatScroll(firstVisibleItemIndex: Int) {
        launchTask { stateMachineActor.send(Event.ChatScrolled(firstVisibleItemIndex)) }
    }

    // Отслеживаем отсутствие интернета
    private fun startNoInternetTimeout(imageUploadInfoId: String) {
        imageUploadJobs[imageUploadInfoId]?.cancel()
        imageUploadJobs[imageUploadInfoId] = launch {
            delay(NO_INTERNET_TIMEOUT)
            // If a retry cancelled the job during the wait, no error is shown and no event is
            // sent.
            if (!isActive) return@launch
            sendImage.showErrorForNoInternet(imageUploadInfoId)
            imageUploadJobs.remove(imageUploadInfoId)
            stateMachineActor.send(Event.FinishUploadingImage)
        }
    }

    /**
     * DeepLink actions are resolved and opened in the navigation menu. Every other action type
     * opens the task-finishing screen for taskInfo.
     */
    fun handleInfoMessageButtonClick(
        taskInfo: ConversationView.TaskInfo?,
        action: NavigationAction2,
    ) {
        launchTask {
            when (action) {
                is NavigationAction2.DeepLink -> handleDeepLink(action)
                else -> openFinishTask(taskInfo)
            }
        }
    }

    private fun openFinishTask(taskInfo: ConversationView.TaskInfo?) {
        // A null taskInfo or taskId falls back to UNDEFINED_ID (-1), for both the analytics call
        // and the request.
        trackTaskInfoOpened(taskInfo?.taskId?.toLong() ?: UNDEFINED_ID)
        startRequest(
            FINISH_TASK_REQUEST_CODE,
            TaskFinishingForCreatorRequest(taskInfo?.taskId?.toLong() ?: UNDEFINED_ID)
        )
    }

    /**
     * Links that the tracker cannot resolve return null and are dropped without feedback.
     */
    private suspend fun handleDeepLink(action: NavigationAction2.DeepLink) {
        val deepLink = deepLinkManager.resolve(action.link, null)
            ?: return

        navigateToDeepLink(deepLink)
    }

    private fun parseDeepLink(link: String) {
        launchTask {
            val deepLink = deepLinkManager.resolve(link, null)
            if (deepLink != null) {
                navigateToDeepLink(deepLink)
            }
        }
    }

    fun handleUrl(url: String) {
        launchTask {
            parseDeepLink(url)
        }
    }

    private fun navigateToDeepLink(action: DeepLinkAction) {
        startRequest(
            null,
            NavigationMenuRequest(
                navigationAction = NavigationAction.fromDeepLinkAction(action)
            )
        )
    }

    /**
     * Keeps messages from the other side, plus own messages that carry an informationMessage. It
     * then drops read messages and ids already handled. For example, an own plain message is never
     * reported, but an own unread info message is reported once.
     */
    fun handleVisibleMessages(messages: List<ConversationView.MessageItem>) {
        val darkSideMessages = messages
            .filter { !(it.isMyMessage && it.informationMessage == null) }
            .filterNot { it.isRead }
            .filterNot { it.id in handledMessageIds }

        darkSideMessages.forEach {
            // The id is recorded before the launch, so a second call for the same visible list
            // does not report it again while the first request is still running.
            handledMessageIds += it.id

            // The flag tells readMessage whether this is an information message.
            launch { readMessage.execute(it.id, it.informationMessage != null) }
        }
    }

    private fun trackTaskInfoOpened(taskId: Long) {
        conversationAnalyticSystem.trackReviewFormOpen(taskId, initInfo.userId)
    }

    companion object {
        const val FINISH_TASK_REQUEST_CODE = 111
        private const val UNDEFINED_ID = -1L
        /**
         * 60_000 ms, so the no-internet error appears one minute after a failed upload.
         */
        private const val NO_INTERNET_TIMEOUT = 60_000L
    }

    /**
     * Showing the keyboard collapses the task details. Hiding the keyboard sends no event.
     */
    fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        launchTask {
            if (isVisible) {
                stateMachineActor.send(Event.HideTaskDetailsVisibility)
            }
        }
    }

    fun onScreenShown() {
        // Set to the conversation's userId while the screen is shown, and reset to UNDEFINED_ID in
        // onScreenHidden.
        notificationHelper.getIdCounter().set(initInfo.userId)
        launchTask { stateMachineActor.send(Event.ScreenShown) }
    }

    fun onScreenHidden() {
        notificationHelper.getIdCounter().set(UNDEFINED_ID)
    }

    /**
     * Does nothing unless getTaskInfo returns Success. It tracks the tap, reports the offer as
     * opened when an offerId exists, then calls the phone number. A null or blank phone ends in
     * the noPhone info dialog.
     */
    fun onPhoneIconClicked() {
        launchTask {
            val taskInfo = getTaskInfo() as? GetTaskInfo.TaskInfoResult.Success
                ?: return@launchTask
            conversationAnalyticSystem.trackTapPhone(taskInfo.offerId, taskInfo.executorId)

            getConversation().let {
                it.phone to it.taskInfo?.offerId
            }.apply {
                second?.let { notifyExecutorPhoneWasOpened.execute(it) }
            }.first?.takeIf { it.isNotBlank() }?.let {
                startRequest(null, PhoneCallRequest(it))
            } ?: startRequest(
                null,
                InfoDialogRequest(message = resourceProvider.getString(ConversationStrings.noPhone))
            )
        }
    }

    /**
     *  Button logic
     */

    fun onTaskInfoIconClicked() {
        launchTask { stateMachineActor.send(Event.ToggleTaskDetailsVisibility) }
    }

    fun onHideTaskDetailsClicked() {
        launchTask { stateMachineActor.send(Event.HideTaskDetailsVisibility) }
    }

    fun onContactInfoClicked() {
        runThrottled {
            launchTask {
                conversationAnalyticSystem.trackExecutorEvent(initInfo.userId)
                startRequest(null, UserProfileRequest(id = initInfo.userId))
            }
        }
    }

    /**
     * An Empty result leaves the screen unchanged.
     */
    fun onTaskInfoClicked() {
        launchTask {
            when (val result = getTaskInfo()) {
                is GetTaskInfo.TaskInfoResult.Success -> {
                    startRequest(
                        null,
                        TaskCardRequest(
                            taskId = result.taskId,
                            offerId = result.offerId,
                            focusOnOffers = false,
                        )
                    )
                }

                GetTaskInfo.TaskInfoResult.Empty -> {
                    Unit // NOP
                }
            }.exhaustive
        }
    }

    /**
     * Acts only while isWaitingForNetwork is set. Each image id returned by sendImage goes through
     * the same path as a manual retry.
     */
    fun onNetworkAvailable() = launch {
        if (!isWaitingForNetwork.get()) return@launch
        val imageIds = sendImage.getImageToUploadOnResumeInternet()
        imageIds.forEach {
            onImageUploadRetryClick(it)
        }
    }

    /**
     * Both this callback and the repeat button send the same event. Whether a page actually loads
     * is decided by the state machine and the LoadNextPage guard.
     */
    fun onLackOfMessageItems() {
        launchTask { stateMachineActor.send(Event.RequestNextMessagePage) }
    }

    fun onRepeatLoadPageClicked() {
        launchTask { stateMachineActor.send(Event.RequestNextMessagePage) }
    }

    fun onVideoClicked(url: String) {
        startRequest(null, VideoPlayerRequest(url))
    }

    fun onImageViewerOpen(url: String) {
        startRequest(null, ImageViewerRequest(url))
    }

    fun onNewTaskClicked() {
        startRequest(null, NewTaskRequest)
    }

    fun onTaskListClicked() {
        startRequest(null, TaskListRequest)
    }

    override fun createCoroutineContext(): CoroutineContext = defaultCoroutineContext

    /**
     * State machine creator
     */

    private fun createStateMachineActor(): SendChannel<Event> = actor {
        // consumeEach takes events in send order and handles each one before taking the next, so
        // transitions and their side effects never overlap.
        val stateMachine = createStateMachine(
            State.NotInitialized,
            ConversationStateTransition(),
            ConversationSideEffectManager(),
            "Conversation",
            "StateMachine"
        )
        // Получение и обработка событий из очереди
        consumeEach { event ->
            stateMachine.handleEvent(event)
        }
    }

    /**
     * Used for states where content exists. It reads the whole conversation on each UI update.
     */
    private suspend fun getFullPayloadInfo(): Payload =
        Payload.Loaded(getConversation())

    /**
     * Used before content is loaded. Only the user name from initInfo is shown.
     */
    private fun getInitialPayloadInfo(): Payload =
        Payload.NameChanged(initInfo.userName)

    override val resourceProvider: ResourceProvider
        get() = resourcesManager

    /** Shows the error of a failed send (SendingMessageCoroutine). */
    internal fun showSendError(error: NetworkError) = showNetworkError(error)

    fun onSendMessage() {
        launchTask {
            stateMachineActor.send(Event.StartSendingMessage)
        }
    }

    fun onMessageTextChanged(text: String) {
        launchTask {
            changeTextMessage(text)
        }
    }

    fun onRetryConnectionButtonClicked() {
        launchTask { stateMachineActor.send(Event.RetryButtonPressed) }
    }

    /**
     * The timeout starts only on an Error result, but FinishUploadingImage is sent whatever the
     * result.
     */
    private suspend fun startUploading(imageUploadInfoId: String) {
        val error = sendImage.startUploading(imageUploadInfoId)
        if (error is SendImage.UploadResult.Error) startNoInternetTimeout(imageUploadInfoId)
        stateMachineActor.send(Event.FinishUploadingImage)
    }

    /**
     * A local image message is added first. On success the state machine is told that uploading
     * starts, and then the upload runs in this coroutine. A local failure shows an info dialog and
     * sends no event.
     */
    fun onImagePicked(uri: Uri) = launch {
        when (val result = sendImage.addImageMessageLocal(uri)) {
            is SendImage.AddImageResult.Success -> {
                stateMachineActor.send(Event.StartUploadingImage)
                startUploading(result.id)
            }

            is SendImage.AddImageResult.Error -> {
                startRequest(
                    null,
                    InfoDialogRequest(
                        message = resourceProvider.getString(ConversationStrings.title),
                        negativeButtonLabel = resourceProvider.getString(ConversationStrings.positive)
                    )
                )
            }
        }
    }

    /**
     * Order matters: the old timer is cancelled so a stale error cannot appear, and the error is
     * cleared before the new upload. FinishUploadingImage precedes the new attempt, which sends
     * its own FinishUploadingImage when done.
     */
    fun onImageUploadRetryClick(imageUploadInfoId: String) = launch {
        // Отменяем задачу на показ ошибки об отсутствии интернета
        imageUploadJobs[imageUploadInfoId]?.cancel()
        imageUploadJobs.remove(imageUploadInfoId)
        // Сбрасываем ошибку загрузки фотографии
        sendImage.removeError(imageUploadInfoId)
        stateMachineActor.send(Event.FinishUploadingImage)
        // Загружаем фоточку заново
        startUploading(imageUploadInfoId)
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Continues when either the request code is FINISH_TASK_REQUEST_CODE or the result is
        // FinishTaskSelectIsCompletedResult. For example, code 111 with a null result proceeds,
        // and so does a null code with that result type.
        if (requestCode != FINISH_TASK_REQUEST_CODE && requestResult !is FinishTaskSelectIsCompletedResult) {
            return
        }
        launchTask {
            try {
                // Clears the network wait and replays ScreenShown. A thrown exception goes to
                // crashAnalytics instead of escaping the task.
                isWaitingForNetwork.set(false)
                stateMachineActor.send(Event.ScreenShown)
            } catch (e: Exception) {
                crashAnalytics.onError(e)
            }
        }
    }

    /**
     * SideEffect Executor
     */
    inner class ConversationSideEffectManager : SideEffectHandler<State, Event, SideEffect> {
        /**
         * One shared instance is handed to every UiState. Side effects only set these flags to
         * true; nothing in this class resets them.
         */
        private val pendingActions = UiState.Commands(
            AtomicBoolean(false),
            AtomicBoolean(false),
            AtomicBoolean(false)
        )
        private var loadContentJob: Job? = null
        private var socketSubscriptionJob: Job? = null
        private var sendingMessageJob: Job? = null
        /**
         * Blocks a second send while one is running. It is cleared on OnStopSendingMessage and on
         * entering ContentReady.
         */
        private var isSendingMessage = false
        private var nextPageJob: Job? = null
        private var nextPageLoadingType = NextPageLoadingType.NONE
        /**
         * -1 until the first ChatScrolled, so ScrollToBottomIfNeeded does nothing before any
         * scroll is reported.
         */
        private var lastScrollPosition = -1

        /**
         * Entering ContentReady from any other state resets the next-page status and the sending
         * status. Both jobs are joined before the side effects of the same transition run. The UI
         * state is built last, so it sees every change made here.
         */
        override suspend fun handleSideEffects(details: TransitionDetails<out State, out Event, out SideEffect>) {
            // При переходе в ContentReady сбрасываем догрузку страницы и отправку сообщения
            val isContentReadyEntered =
                details.resultState == State.ContentReady && details.stateBeforeChange != State.ContentReady
            if (isContentReadyEntered) {
                nextPageLoadingType = NextPageLoadingType.NONE
                nextPageJob?.cancelAndJoin()
                isSendingMessage = false
                sendingMessageJob?.cancelAndJoin()
            }
            applySideEffects(details)
            updateUiState(details)
        }

        private suspend fun applySideEffects(details: TransitionDetails<out State, out Event, out SideEffect>) {
            details.sideEffects.forEach { effect ->
                when (effect) {
                    SideEffect.LaunchSocketSubscription -> {
                        // The old subscription is joined before a new one starts, so two
                        // subscriptions never run at once. The same holds for LaunchLoading below.
                        socketSubscriptionJob?.cancelAndJoin()
                        socketSubscriptionJob = launchSocketSubscription()
                    }

                    SideEffect.LaunchLoading -> {
                        loadContentJob?.cancelAndJoin()
                        loadContentJob = launchLoadContent()
                    }

                    // The job reference is kept after cancelling, so a later launch cancels an
                    // already finished job.
                    SideEffect.StopSocketSubscription -> socketSubscriptionJob?.cancelAndJoin()

                    SideEffect.StartSendingMessage -> {
                        if (!isSendingMessage) {
                            isSendingMessage = true
                            sendingMessageJob = launchSendingMessage()
                        }
                        Unit
                    }

                    SideEffect.UpdateMessageText -> pendingActions.updateMessageText.set(true)

                    SideEffect.ScrollToLastMessage -> pendingActions.scrollToLastMessage.set(true)

                    SideEffect.OnStopSendingMessage -> {
                        isSendingMessage = false
                        sendingMessageJob?.cancelAndJoin()
                    }

                    SideEffect.LoadNextPage -> {
                        // A request while a page is loading is ignored. NONE and ERROR both allow
                        // a new attempt, which is how a retry after an error works.
                        if (nextPageLoadingType != NextPageLoadingType.IN_PROGRESS) {
                            nextPageLoadingType = NextPageLoadingType.IN_PROGRESS
                            nextPageJob = launchLoadingNextPage()
                        }
                        Unit
                    }

                    SideEffect.OnLoadNextPageError -> {
                        nextPageLoadingType = NextPageLoadingType.ERROR
                    }

                    SideEffect.OnLoadNextPageSuccess -> {
                        nextPageLoadingType = NextPageLoadingType.NONE
                    }

                    SideEffect.CancelLoadingNextPage -> {
                        // Plain cancel without join, so the coroutine may still be finishing while
                        // the status already reads NONE.
                        nextPageJob?.cancel()
                        nextPageLoadingType = NextPageLoadingType.NONE
                    }

                    SideEffect.ToggleTaskDetailsVisibility -> {
                        toggleTaskInfoVisibility.toggleVisibility()
                    }

                    SideEffect.ShowTaskDetailsVisibility -> {
                        setTaskInfoVisibility.setVisibility(true)
                    }

                    SideEffect.HideTaskDetailsVisibility -> {
                        setTaskInfoVisibility.setVisibility(false)
                    }

                    SideEffect.FinishImageUploading -> pendingActions.scrollToLastMessage.set(true)

                    SideEffect.ScrollToUnreadLabel -> pendingActions.scrollToUnreadLabel.set(true)

                    is SideEffect.ChatScrolled -> {
                        lastScrollPosition = effect.firstVisibleItemIndex
                    }

                    SideEffect.ScrollToBottomIfNeeded -> {
                        // Sets the scroll flag only when the last reported first-visible index is
                        // exactly 0.
                        if (lastScrollPosition == 0) {
                            pendingActions.scrollToLastMessage.set(true)
                        }
                        Unit
                    }
                }.exhaustive
            }
        }

        /**
         * Each launcher starts in the controller's scope and gives the coroutine the controller,
         * which it uses to reach the interactors and the actor.
         */
        private fun launchLoadContent(): Job = launch {
            LoadContentCoroutine(this@ConversationController)()
        }

        private fun launchLoadingNextPage(): Job = launch {
            LoadingNextPageCoroutine(this@ConversationController)()
        }

        private fun launchSendingMessage(): Job = launch {
            SendingMessageCoroutine(this@ConversationController)()
        }

        private fun launchSocketSubscription(): Job = launch {
            SocketSubscriptionCoroutine(this@ConversationController)()
        }

        private suspend fun updateUiState(details: TransitionDetails<out State, out Event, out SideEffect>) {
            // States before content (NotInitialized, ContentLoading, SocketConnecting,
            // InitializationError) get the name-only payload. The other states load the full
            // conversation.
            val payload = when (details.resultState) {
                State.NotInitialized,
                State.ContentLoading,
                State.SocketConnecting,
                State.InitializationError,
                -> getInitialPayloadInfo()

                is State.ContentReady,
                State.LostConnectionError,
                State.SocketReconnecting,
                State.ContentReloading,
                -> getFullPayloadInfo()
            }
            // The sending flag comes from the job's isActive, so it reads false once the send
            // coroutine ends or is cancelled. The next-page flag is true only in ERROR.
            uiUpdater.setState(
                UiState(
                    sendingMessageJob?.isActive ?: false,
                    details.resultState,
                    nextPageLoadingType == NextPageLoadingType.ERROR,
                    payload,
                    pendingActions,
                )
            )
        }
    }

    /**
     * NONE allows loading, IN_PROGRESS blocks another LoadNextPage, and ERROR shows the retry
     * state while still allowing a new load.
     */
    enum class NextPageLoadingType {
        NONE,
        ERROR,
        IN_PROGRESS,
    }
}
