/*
 * Runs a chat dialog list screen by turning user actions into calls on interactors that change
 * shared list state, then asking the base controller to redraw. Retry, pull to refresh, a
 * successful delete, conversation bus events and socket events all reload through
 * reloadChatDialogs, which cancels any reload still running before starting another. The bus
 * subscription starts at construction. The socket subscription starts only after the first
 * connection has run initChatDialogs. Deleting takes two steps: a confirmation dialog that carries
 * the contact id as payload, then onNavigationResult acting on a positive press.
 */
package com.zalmefen.chatDialogsImpl.presentation

import com.zalmefen.chatDialogsImpl.interactors.EditChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.GetChatDialogsInfo
import com.zalmefen.chatDialogsImpl.interactors.InitChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.LoadChatDialogs
import com.zalmefen.chatDialogsImpl.interactors.RemoveDialog
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.designSystem.dialogsImpl.BottomSheetSelectionDialog
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.socketIo.SocketEventSource
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.log
import dialogsResources.DeleteItemIcon
import dialogsResources.DeleteItemTint
import dialogsResources.UserPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import conversations.ConversationEvents
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class ChatDialogsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val socketIoManager: SocketEventSource,
    private val initChatDialogs: InitChatDialogs,
    private val loadChatDialogs: LoadChatDialogs,
    private val editChatDialogs: EditChatDialogs,
    private val getChatDialogsInfo: GetChatDialogsInfo,
    private val removeDialog: RemoveDialog
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Holds the inner job of the latest reload so the next reload can cancel and await it; null
     * until the first reload.
     */
    private var reloadJob: Job? = null

    /**
     * The conversation events trigger reloads from the outset; the socket's start once the first
     * connection has set the list up (notifyConnected).
     */
    init {
        startMessagingBusSubscription()
    }

    fun onActionSearchClicked() {
        launchTaskAndUpdate { editChatDialogs.updateSearchMode() }
    }

    fun onChatDialogItemClick(contactId: Long) {
        launchSafely {
            // The name is looked up first so the conversation request carries both the id and the
            // name.
            val contactName = getChatDialogsInfo.getContactName(contactId)
            val conversation = ConversationRequest(contactId, contactName)
            navigateTo(conversation)
        }
    }

    fun onChatDialogMenuClick(contactId: Long) {
        // The contact id is the item's last argument, so the chosen item can be traced back to its
        // contact; the sheet offers only this one delete entry.
        val deleteItem = BottomSheetSelectionDialog.Item(
            resourcesManager.getString(UserPreference.deleteDialogItem),
            DeleteItemTint.resId,
            DeleteItemIcon.resId,
            contactId
        )
        val items = listOf(deleteItem)
        sendViewAction(ChatDialogsViewAction.ShowDeleteDialog(items))
    }

    fun onClearDialogsClick() {
        // Clearing only empties the query, unlike handleOnBackPressed, which calls clearSearch.
        launchTaskAndUpdate { editChatDialogs.setSearchQuery("") }
    }

    fun showDeleteConfirmation(contactId: Long) {
        val bundleValue = contactId

        // The contact id is passed with RESULT_CODE_DELETE_CHAT so onNavigationResult gets it back
        // as its payload.
        requestDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(UserPreference.deleteConfirmationMessage),
                positiveButtonLabel = resourcesManager.getString(UserPreference.deleteConfirm),
                negativeButtonLabel = resourcesManager.getString(UserPreference.deleteCancel)
            ),
            RESULT_CODE_DELETE_CHAT,
            bundleValue
        )
    }

    fun onRetryClick() {
        // Unlike a refresh, a retry does not set the loading progress flag first.
        reloadChatDialogs()
    }

    fun onRefreshRequested() {
        launchTaskAndUpdate {
            // This flag is set before the reload, which clears it at its end on both success and
            // error.
            editChatDialogs.setLoadingProgress(true)
            reloadChatDialogs()
        }
    }

    fun onSearchQueryChanged(query: String) {
        launchTaskAndUpdate { editChatDialogs.setSearchQuery(query) }
    }

    fun handleOnBackPressed() {
        launchTaskAndUpdate { editChatDialogs.clearSearch() }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // The request code and the result type must both match, and only a positive press with a
        // Long payload deletes anything. For example, code 0, PositivePressed and payload 42L call
        // deleteDialog(42).
        if (requestCode == RESULT_CODE_DELETE_CHAT && requestResult is InfoDialogResult) {
            if (requestResult.action is InfoDialogResult.Action.PositivePressed && payload is Long) {
                deleteDialog(payload)
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Init runs before the socket subscription starts, so socket events cannot reload an
        // uninitialised list. Later connections only redraw, because the subscription was started
        // on the first one.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initChatDialogs.execute()
                startSocketSubscription()
            }
        } else {
            updateUi()
        }
    }

    private fun deleteDialog(contactId: Long) {
        launchSafely {
            // Success shows a message and reloads. An error goes to handleNetworkError and the
            // list is not reloaded.
            when (val result = removeDialog.execute(contactId)) {
                is RemoveDialog.Result2.Success -> {
                    val message = resourcesManager.getString(UserPreference.dialogDeletedMessage)
                    val viewAction = ChatDialogsViewAction.ShowMessage(message)
                    sendViewAction(viewAction)
                    reloadChatDialogs()
                }

                is RemoveDialog.Result2.Error -> {
                    handleNetworkError(result.networkError)
                }
            }
        }
    }

    private fun reloadChatDialogs(): Job {
        // The outer launch keeps callers from blocking while it waits for the previous reload to
        // finish cancelling.
        return launch {
            // A reload in progress is cancelled before a new one starts
            reloadJob?.cancelAndJoin()
            reloadJob = launch {
                val hasDialogs = getChatDialogsInfo.getHasDialogs()
                // The full-screen progress shows only when there are no dialogs yet. With an
                // existing list, the list stays visible and no progress is set here.
                if (!hasDialogs) {
                    editChatDialogs.setProgress(true)
                    updateUi()
                }
                val result = loadChatDialogs.execute()
                when (result) {
                    is LoadChatDialogs.Result2.Success -> {
                        editChatDialogs.setApiConnectionError(false)
                    }

                    is LoadChatDialogs.Result2.Error -> {
                        editChatDialogs.setApiConnectionError(true)
                    }
                }.exhaustive
                // Both progress flags are cleared whatever the result, which ends both the
                // first-load spinner and the refresh spinner.
                editChatDialogs.setProgress(false)
                editChatDialogs.setLoadingProgress(false)
                updateUi()
            }
        }
    }

    private fun startMessagingBusSubscription(): Job {
        return launch {
            // Each ConversationChanged event triggers a reload for as long as this collection
            // runs.
            ConversationEvents.events.collect { event ->
                when (event) {
                    is ConversationEvents.ConversationEvent.ConversationChanged -> {
                        reloadChatDialogs()
                    }
                }.exhaustive
            }
        }
    }

    private fun startSocketSubscription() {
        launch {
            try {
                // Only "privateMessage" is requested, and connection state values arrive on the
                // same flow.
                socketIoManager.observeEvents(setOf("privateMessage"))
                    .collect { event ->
                        when {
                            // Connected and JsonValue both clear the socket error and reload.
                            // ConnectionError turns off progress and shows the error without
                            // reloading. The when has no else, so any other value is ignored.
                            event == SocketEventSource.ConnectionState.Connected -> {
                                editChatDialogs.setSocketConnectionError(false)
                                reloadChatDialogs()
                            }

                            event == SocketEventSource.ConnectionState.ConnectionError -> {
                                editChatDialogs.setProgress(false)
                                editChatDialogs.setSocketConnectionError(true)
                                updateUi()
                            }

                            event is SocketEventSource.ConnectionState.JsonValue -> {
                                editChatDialogs.setSocketConnectionError(false)
                                reloadChatDialogs()
                            }
                        }
                    }
            } catch (e: Throwable) {
                // Any throwable, including cancellation, is logged and ends the subscription.
                // Nothing here restarts it.
                log("exception" + e::class.simpleName)
            } finally {
                log("subscription finished")
            }
        }
    }

    companion object {
        /**
         * The request code that onNavigationResult matches to recognise the delete confirmation.
         */
        internal const val RESULT_CODE_DELETE_CHAT = 0
    }

}
