package com.zalmefen.messagingImpl.conversation.presentation

import app.messaging.conversation.ContactStatus
import app.messaging.conversation.FullConversationInfo
import app.messaging.conversation.Message
import conversation.Payload
import app.resources.ResourceProvider
import com.zalmefen.experimental.presentation.UiStateConsumer
import com.zalmefen.experimental.presentation.UiStateProducer
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessagingType
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.TaskInfo
import com.zalmefen.messagingImpl.conversation.presentation.ConversationView.LoadMoreType
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState
import com.zalmefen.utils.identity
import com.zalmefen.utils.isNullOrEmpty
import formatting.DateFormatter
import presentation.observer.ScreenLifecycle
import resourceids.mixed.ConversationStrings
import telsaRia.InitInfo

internal class ConversationPresenter(
    private val view: ConversationView,
    private val resourcesManager: ResourceProvider,
    private val dateFormatter: DateFormatter,
    private val uiStateConsumerHost: UiStateProducer<UiState>,
    private val initInfo: InitInfo
) : ScreenLifecycle, UiStateConsumer<UiState> {

    override fun onStart() {
        // The presenter receives UI states only between onStart and onStop, so nothing reaches the
        // view while the screen is stopped.
        uiStateConsumerHost.registerConsumer(this)
    }

    override fun onStop() {
        uiStateConsumerHost.unregisterConsumer()
    }

    /**
     * uiStateBeforeChange is null when there was no earlier state; it only feeds the task panel
     * delta in renderConversation.
     */
    override fun onStateChanged(uiState: UiState, uiStateBeforeChange: UiState?) {
        when (uiState.stateMachineState) {
            /**
             * Эти стейты соответствуют статусу отображения состояния загрузки
             */
            State.NotInitialized,
            State.SocketConnecting,
            State.ContentLoading,
            State.SocketReconnecting,
            State.ContentReloading -> view.showLoading()
            is State.ContentReady -> {
                view.showRetryButton()
            }
            State.InitializationError,
            State.LostConnectionError -> view.clearInput()
        }

        val payload = uiState.payload
        when (payload) {
            is Payload.NameChanged -> {
                view.setUserName(payload.userName)
                view.showAvatar(null)
                view.showCaption(false)
                view.setTitleVisible(false)
                view.setToolbarVisible(false)
            }
            is Payload.Loaded -> {
                // getAndSet(false) reads and clears the command flag in one call, so rendering the
                // same UiState again does not repeat the command.
                if (uiState.commands.updateMessageText.getAndSet(false)) {
                    view.setInputText(payload.conversation.messageText)
                }

                if (uiState.commands.scrollToLastMessage.getAndSet(false)) {
                    view.scrollToLastMessage()
                }

                // The previous payload is passed on so the bottom panel animates only when task
                // visibility actually changed.
                renderConversation(uiState, payload.conversation, uiStateBeforeChange?.payload)
            }
        }
    }

    /**
     * максимальная часть логики отображения находится тут
     *
     * @param uiState - новый стейт экрана
     * @param conversationInfo - основное payload для отображения сообщений и статуса контакта
     * @param oldPayload - сохраненное payload отображенного сейчас состояния, для поиска дельт. Например для сравнения
     * старой и новой заявки
     */
    private fun renderConversation(uiState: UiState, conversationInfo: FullConversationInfo, oldPayload: Payload?) {
        /**
         * Логика для отображения в зависимости от текущего статуса переписки
         */
        when (conversationInfo.messagingType) {
            // The .identity() call after this when makes it an expression, so the compiler
            // requires a branch for every MessagingType.
            MessagingType.AVAILABLE -> {
                view.hideKeyboard()
            }

            MessagingType.NOT_AVAILABLE -> {
                // A null openedFromOfferInTaskCardInfo counts as not disabled, because only an
                // explicit true matches.
                if (initInfo.openedFromOfferInTaskCardInfo?.isCanRequestExecutorContact == true) {
                    view.hideKeyboard()
                } else if (conversationInfo.contactsRequested && conversationInfo.taskState == TaskState.PENDING_NEW_RESULTS) {
                    view.showMessage(conversationInfo.getTaskStatusText())
                } else {
                    view.hideEmptyState()
                }
            }

            MessagingType.CHAT_BLOCKED_CREATOR -> {
                when {
                    initInfo.openedFromOfferInTaskCardInfo?.isCanRequestExecutorContact == true ->
                        view.hideKeyboard()

                    else -> view.showMessagesState()
                }
            }

            MessagingType.CHAT_BLOCKED_EXECUTOR -> {
                view.showEmptyState()
            }

            MessagingType.USER_BANNED -> {
                view.clearMessages()
            }

            MessagingType.USER_DELETED -> {
                view.scrollToBottom()
            }
        }.identity

        /**
         * Скрываем верхнюю панель для диалогов по умолчанию, решаем показывать ли ее в if ниже
         */
        view.setToolbarVisible(false)
        view.setTitleVisible(false)
        // The bottom panel is hidden without animation by default; only the task branch below may
        // show it.
        hidePanel(false)

        // This is null when the previous payload was not Loaded or had no task info.
        val oldInfo = (oldPayload as? Payload.Loaded)?.conversation?.taskInfo
        val newTaskInfo = conversationInfo.taskInfo
        view.setToolbarVisible(false)
        view.setTitleVisible(false)

        /**
         * Если это диалог с исполнителем или заказчиком - показываем верхнюю панель и статус заявки
         */
        if (newTaskInfo != null && (newTaskInfo.relation == TaskInfo.Relation.YOU_EXECUTOR || newTaskInfo.relation == TaskInfo.Relation.YOU_APPLICANT)) {

            view.setTitleVisible(true)
            // The toolbar needs both the showPhone flag and a non-null phone.
            view.setToolbarVisible(conversationInfo.showPhone && conversationInfo.phone != null)

            /**
             * В зависимости от visible показываем или убираем нижнюю панель,
             * с анимацией, если значение изменилось
             */
            oldInfo
                ?.isVisible
                ?.let { it != newTaskInfo.isVisible }
                .let { it == true }
                .also { isChanged ->
                    when {
                        // isChanged is true only when a previous visible value exists and differs.
                        // On a first render the panel state is applied without animation.
                        newTaskInfo.isVisible -> showPanel(isChanged)
                        else -> hidePanel(isChanged)
                    }
                }

            /**
             * Кнопку "загрузить еще" показывать не надо
             */
            view.setLoadMoreVisible(false)
        } else {
            view.setTitleVisible(false)
            view.setToolbarVisible(false)
            hidePanel(false)

            // Load more is shown only outside the executor or applicant task dialog.
            view.setLoadMoreVisible(true)
        }

        view.setUserName(conversationInfo.userName)

        updateContactStatus(
            contactStatus = conversationInfo.contactStatus,
            sex = conversationInfo.sex,
            userAvatarUrl = conversationInfo.userAvatarUrl
        )

        // Without task info, the header, checked state and title are not updated on this render.
        newTaskInfo?.let { taskInfo ->
            updateTaskInfo(taskInfo, conversationInfo.sex)
        }

        // When more can be loaded, a failed load shows ERROR and otherwise PROGRESS. NONE means
        // nothing more to load.
        val loadMore = when {
            conversationInfo.canLoadMore -> when {
                uiState.isLoadMoreError -> LoadMoreType.ERROR
                else -> LoadMoreType.PROGRESS
            }

            else -> LoadMoreType.NONE
        }

        // The list is mutable so the new message label can be inserted into it.
        val items = conversationInfo.messages
            .toMessageItems()
            .toMutableList()

        val unreadMessageId = conversationInfo.firstUnreadMessageId?.toLong()

        // The search runs backwards and stops at the last item whose numeric id prefix equals
        // unreadId. After previous(), nextIndex() is that item's index, and +1 places the label
        // right after it. For ids "10", "11a", "12" and unreadId 11, the match is at index 1 and
        // the label goes to index 2. With no match there is no label.
        val newMsgLabelPosition = unreadMessageId?.let { unreadId ->
            items.listIterator(items.size)
                .run {
                    while (hasPrevious()) {
                        // Postfixes are stripped so an id like "11a" still matches the unread id
                        // 11.
                        if (previous().id.getIdWithoutPostfix() == unreadId.toString()) {
                            return@run nextIndex()
                        }
                    }

                    return@run -1
                }
                .takeIf { it > -1 }
                ?.plus(1)
        }
        if (newMsgLabelPosition != null) {
            items.add(newMsgLabelPosition, createNewMessageLabel())
        }

        // The label, when present, is already in items at this point, and progress is set after
        // the list.
        view.showMessages(items, loadMore)
        view.setProgressVisible(uiState.sendMessageProgress)

        // The dialog is dismissed at most once per command, after the messages are rendered.
        if (uiState.commands.scrollToUnreadLabel.getAndSet(false)) {
            view.dismissDialog()
        }
    }

    private fun List<Message>.toMessageItems() = map { it.toMessageItem() }

    /**
     * A message rejected by the moderator shows the rejection text instead of its time.
     */
    private fun Message.toMessageItem() = ConversationView.MessageItem(
        id = id,
        messageText = messageText,
        isMyMessage = isMyMessage,
        time = if (state == MessageState.REJECTED_BY_MODERATOR) {
            resourcesManager.getString(ConversationStrings.rejectedByModerator)
        } else {
            dateFormatter.formatTimestamp(
                timeInMillis = date,
                showYear = false,
                showTime = true,
                showYesterday = true,
                showDateIfToday = false
            )
        },
        state = state,
        isRead = isRead,
        imageInfo = imageInfo?.let {
            ConversationView.ImageInfo(
                serverUrl = it.serverUrl,
                imageWidth = it.imageWidth,
                imageHeight = it.imageHeight
            )
        },
        videoInfo = videoInfo?.let {
            ConversationView.VideoInfo(
                videoUrl = it.videoUrl,
                durationSeconds = it.durationSeconds,
                videoSize = ConversationView.VideoInfo.VideoSize(height = it.videoSize.height, width = it.videoSize.width),
                thumbnailUrl = it.thumbnailUrl,
            )
        },
        imageUploadInfo = imageUploadInfo?.let {
            ConversationView.ImageUploadInfo(
                uri = it.uri,
                imageWidth = it.imageWidth,
                imageHeight = it.imageHeight,
                hasError = it.hasError,
                errorText = it.errorText
            )
        },
        informationMessage = infoMessage?.let {
            ConversationView.InformationMessage(
                it.type,
                it.taskInfo?.run {
                    ConversationView.TaskInfo(
                        taskId = taskId,
                        offerInfo = offerInfo?.run { ConversationView.OfferInfo(offerId = offerId, statusCode = statusCode) },
                        executorInfo = ConversationView.ExecutorInfo(
                            executorFirstName = executorInfo.executorFirstName,
                            executorLastName = executorInfo.executorLastName
                        ),
                        isB2B = isB2B,
                        taskName = taskName,
                        isSbr = isSbr
                    )
                },
                it
                    .buttons
                    ?.map { button ->
                        ConversationView
                            .Button(
                                text = button.text,
                                action = button.action,
                                isEnabled = button.isEnabled,
                                isVisible = !it.buttons.isNullOrEmpty() && button.version <= 1,
                                version = button.version
                            )
                    },
                it
                    .entities
                    .map { entity ->
                        ConversationView
                            .Entity(
                                type = entity.type,
                                offset = entity.offset,
                                length = entity.length,
                                url = entity.url
                            )
                    })
        },
        isNewMessagesLabel = false
    )

    /**
     * This is the only item with isNewMessagesLabel set, and at most one is inserted per render.
     */
    private fun createNewMessageLabel(): ConversationView.MessageItem = ConversationView.MessageItem(
        id = "newMessageLabel",
        messageText = "",
        isMyMessage = false,
        time = "",
        state = MessageState.NO_STATE,
        isRead = false,
        imageInfo = null,
        videoInfo = null,
        imageUploadInfo = null,
        informationMessage = null,
        isNewMessagesLabel = true
    )

    private fun updateContactStatus(contactStatus: ContactStatus, sex: Sex?, userAvatarUrl: String?) {
        // userAvatarUrl may be null and is passed to openUrl unchanged.
        view.showAvatar(userAvatarUrl)
        when (contactStatus) {
            is ContactStatus.Online -> {
                view.showContactStatus(resourcesManager.getString(ConversationStrings.contactOnline))
                // Input is enabled whether the contact is online or offline.
                view.showCaption(true)
            }

            is ContactStatus.Offline -> {
                view.showContactStatus(contactStatus.lastActivity.formatLastActivity(sex))
                view.showCaption(true)
            }
        }
    }

    private fun FullConversationInfo.getTaskStatusText(): String {
        // When taskInfo is null the title argument is null.
        return resourcesManager.getString(ConversationStrings.pendingNewResultsMessage, taskInfo?.taskTitle.orEmpty(), userName)
    }

    /**
     * Оставляет только начальные цифры идентификатора
     */
    private fun String.getIdWithoutPostfix(): String {
        // The result keeps leading digits up to the first non-digit. "123abc" gives "123", "12a3"
        // gives "12", "abc" gives an empty string, and an all-digit or empty string is returned as
        // is.
        var lastDigitPosition = 0
        forEach {
            if (!it.isDigit()) return substring(0, lastDigitPosition)
            lastDigitPosition++
        }
        return this
    }

    private fun Long.formatLastActivity(sex: Sex?): String {
        val activityLabel = when (sex) {
            // A null sex falls back to the male wording.
            Sex.MALE, null -> resourcesManager.getString(ConversationStrings.lastActivityMale)
            Sex.FEMALE -> resourcesManager.getString(ConversationStrings.lastActivityFemale)
        }
        return "$activityLabel ${
            dateFormatter.formatTimestamp(
                timeInMillis = this,
                showYear = true,
                showTime = true,
                showYesterday = false,
                showToday = false,
                showTomorrow = false
            )
        }"
    }

    private fun updateTaskInfo(taskInfo: TaskInfo, sex: Sex?) {
        val title = when (taskInfo.relation) {
            TaskInfo.Relation.YOU_EXECUTOR -> resourcesManager.getString(ConversationStrings.youExecutor)
            TaskInfo.Relation.YOU_APPLICANT -> resourcesManager.getString(ConversationStrings.youApplicant)
            TaskInfo.Relation.HE_EXECUTOR -> resourcesManager.getString(ConversationStrings.heExecutor)
            TaskInfo.Relation.HE_APPLICANT -> when (sex) {
                // A null sex falls back to the male wording here too.
                Sex.MALE, null -> resourcesManager.getString(ConversationStrings.heApplicantMale)
                Sex.FEMALE -> resourcesManager.getString(ConversationStrings.heApplicantFemale)
            }
        }
        view.setHeader(title)
        view.setCheckedState(taskInfo.isVisible)
        view.setTitle(taskInfo.taskTitle)

    }

    private fun showPanel(shouldAnimate: Boolean) {
        view.setBottomPanelVisible(true, shouldAnimate)
    }

    private fun hidePanel(shouldAnimate: Boolean) {
        view.setBottomPanelVisible(false, shouldAnimate)
    }

}
