/*
 * Drives a chat bottom-sheet menu about one executor, request.executorId. Each connection reloads
 * the menu's task items. Click handlers log analytics and then either navigate or open dialogs
 * under request codes. Those results come back through onNavigationResult, which refreshes the
 * sheet with ChatMenuUpdater or opens a follow-up screen. No mutable fields are kept: anything a
 * dialog must hand back, such as the pending ChooseSbrExecutorRequest or the phone number, travels
 * as a serializable payload on the dialog itself.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation

import analytics.core.EventHandler
import app.analytics.events.TapProsAccountDetailsEvent
import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.PrinoRioIntentEvent
import com.zalmefen.analytics.events.TapPhoneEvent
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.GetContactTasks
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.interactors.LoadChatMenuTaskItems
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext
import resourceids.mixed.ConversationStrings
import java.io.Serializable

/**
 * Loads the chat-menu tasks for request.executorId on every connection and routes the screen's
 * navigation and dialog results back through onNavigationResult by request code.
 */
internal class BottomSheetChatMenuController(
  defaultCoroutineContext: CoroutineContext,
  uiUpdater: UiUpdater,
  baseControllerDependencies: BaseControllerDependencies,
  private val loadTask: LoadChatMenuTaskItems,
  private val request: ChatMenuBottomSheetDialogRequest,
  private val resourcesManager: ResourceProvider,
  private val getContactTasks: GetContactTasks,
  private val notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
  private val analyticsManager: EventHandler,
  private val requestExecutorContacts: RequestExecutorContacts,
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

  // The loaded tasks reach the sheet through the update that follows the load.
  private fun loadTasks() {
    launchTaskAndUpdate {
      val result = loadTask.execute(request.executorId)
      // Only failures are handled here; handleNetworkError receives the network error.
      if (result is LoadChatMenuTaskItems.LoadResult.Error) {
        handleNetworkError(result.networkError)
      }
    }
  }

  /**
   * Runs in its own launchInScope, so callers get control back before the network call finishes.
   * On success it shows an info dialog under RequestExecutorContactsDialogCode. On error it hands
   * the network error to handleNetworkError.
   */
  private fun requestExecutorContacts(
    offerId: Long,
    executorId: Long,
    source: RequestExecutorContacts.ContactsRequestSource
  ) {
    launchInScope {
      when (val result = requestExecutorContacts.execute(offerId, source)) {
        is RequestExecutorContacts.Result.Success -> {
          val message = result.message
          // The positive label is set only when the response carries a phone; otherwise it is
          // null. The neutral label is set on every success.
          val positiveButtonText = if (result.phone != null) {
            resourcesManager.getString(StringResources.phoneLabel)
          } else {
            null
          }
          val neutralButtonText = resourcesManager.getString(StringResources.contactsButton)
          // This extra comes back as requestResult.extraSerializable in the
          // RequestExecutorContactsDialogCode branch. There a positive press dereferences phone
          // with !!, so that path relies on a positive button being offered only when phone is
          // non-null.
          val extra = RequestExecutorContactsDialogExtra(
            userId = executorId,
            phone = result.phone,
            offerId = offerId,
          )
          requestDialog(
            request = InfoDialogRequest(
              message = message,
              positiveButtonLabel = positiveButtonText,
              neutralButtonLabel = neutralButtonText,
              extraSerializable = extra
            ),
            requestCode = RequestExecutorContactsDialogCode
          )
        }
        is RequestExecutorContacts.Result.Error -> handleNetworkError(result.networkError)
      }.exhaustive
    }
  }

  /**
   * Logged with location CHAT at the start of every onDraneZaClick, before the code picks a
   * branch.
   */
  private fun trackPrinoRioIntent(offerId: Long, executorId: Long) {
    val locationEvents = PrinoRioIntentEvent.Location.CHAT
    analyticsManager.handleEvent(PrinoRioIntentEvent(locationEvents, offerId, executorId))
  }

  private fun trackTapPhone(offerId: Long, executorId: Long) {
    analyticsManager.handleEvent(
      TapPhoneEvent(
        offerId = offerId,
        executorId = executorId,
        location = TapPhoneEvent.LocationType.CHAT
      )
    )
  }

  /**
   * isFirstConnection is ignored, so every reconnection reloads the tasks, not just the first.
   */
  override fun notifyConnected(isFirstConnection: Boolean) {
    loadTasks()
  }

  /**
   * Request codes must match those passed to navigate/requestDialog below. A code with no branch here
   * is ignored.
   */
  override fun onNavigationResult(
    requestCode: Int?,
    requestResult: NavigationResult?,
    extra: Serializable?
  ) {
    when (requestCode) {
      // Only Success and Error are acted on; any other result, including null, does nothing. On
      // error a generic dialog opens with no request code.
      ChooseCashExecutorRequestCode -> if (requestResult is ChooseCashExecutorResult.Success) {
        updateUi(ChatMenuUpdater)
      } else if (requestResult is ChooseCashExecutorResult.Error) {
        requestDialog(
          InfoDialogRequest(
            message = resourcesManager.getString(StringResources.errorTitle),
            positiveButtonLabel = resourcesManager.getString(StringResources.errorButton),
          )
        )
      }
      ChooseSbrExecutorRequestCode -> if (requestResult is ChooseSbrExecutorResult.Success) {
        updateUi(ChatMenuUpdater)
      } else if (requestResult is ChooseSbrExecutorResult.Error) {
        requestDialog(
          InfoDialogRequest(
            message = resourcesManager.getString(StringResources.errorTitle),
            positiveButtonLabel = resourcesManager.getString(StringResources.errorButton),
          )
        )
      }
      FinishCustomerReviewRequestCode -> updateUi(ChatMenuUpdater)
      // Only a positive press acts: it refreshes the menu, then opens the request that arrives as
      // extra. That extra is the ChooseSbrExecutorRequest passed as payload in onDraneZaClick. Its
      // result then returns under ChooseSbrExecutorRequestCode. Negative or other actions are
      // ignored.
      SbrReservedDialogRequestCode -> {
        if (requestResult is InfoDialogResult
          && requestResult.action == InfoDialogResult.Action.PositivePressed) {
          updateUi(ChatMenuUpdater)
          navigate(request = extra as ActivityRequest, requestCode = ChooseSbrExecutorRequestCode)
        }
      }
      3 -> updateUi(ChatMenuUpdater)
      RequestExecutorContactsDialogCode -> {
        // The cast expects the RequestExecutorContactsDialogExtra built in
        // requestExecutorContacts. A neutral press only refreshes the menu, a positive press dials
        // the stored phone, and any other action is ignored.
        if (requestResult is InfoDialogResult) {
          val dialogExtra = requestResult.extraSerializable as RequestExecutorContactsDialogExtra
          when (requestResult.action) {
            is InfoDialogResult.Action.NeutralPressed -> launchInScope { updateUi(ChatMenuUpdater) }
            is InfoDialogResult.Action.PositivePressed -> launchInScope {
              navigate(PhoneCallRequest(dialogExtra.phone!!))
            }
            else -> {}
          }
        }
      }
    }
  }

  /**
   * proId comes from the controller's request, not from the task item.
   */
  private fun trackReviewFormOpen(taskId: Long) {
    analyticsManager.handleEvent(
      ReviewFormOpenEvent(
        taskId = taskId,
        location = ReviewFormOpenEvent.Location.CHAT,
        proId = request.executorId
      )
    )
  }

  /**
   * The offer id comes from the first contact task, but the phone number comes from request.phone.
   * With no items, offerId is null, the phone-opened notification is skipped and the tap event
   * logs -1 as the offer id. For example, an empty list still dials if request.phone is "123".
   */
  fun onCallPhoneClicked() {
    launchInScope {
      val result = getContactTasks.execute()
      val offerId = result.items?.firstOrNull()?.offer?.id
      val phone = request.phone
      offerId?.let { notifyExecutorPhoneWasOpened.execute(it.toLong()) }
      trackTapPhone((offerId ?: -1).toLong(), request.executorId)
      // A null or blank phone opens an error dialog instead, with no request code, so its result
      // reaches no branch of onNavigationResult.
      if (!phone.isNullOrBlank()) {
        navigate(PhoneCallRequest(phone))
      } else {
        val title = resourcesManager.getString(StringResources.phoneErrorTitle)
        val message = resourcesManager.getString(StringResources.phoneErrorMessage)
        requestDialog(
          InfoDialogRequest(
            message = title,
            positiveButtonLabel = message,
          ),
          requestCode = null,
        )
      }
    }
  }

  /**
   * Picks one of three flows. If isCanRequestExecutorContact is set, it requests contacts.
   * Otherwise, if either Sbr flag is set, it takes the Sbr path; if neither is set, it takes the
   * cash path. onFinished runs only on the two paths that navigate directly (both Sbr flags, or
   * cash), and only after a 100 ms delay. Every return@launchInScope path skips it.
   */
  fun onDraneZaClick(taskItem: ChatMenuView.TaskItem, onFinished: (() -> Unit)?) {
    launchInScope {
      trackPrinoRioIntent(taskItem.offerId, request.executorId)
      if (taskItem.isCanRequestExecutorContact) {
        requestExecutorContacts(
          offerId = taskItem.offerId,
          executorId = request.executorId,
          source = RequestExecutorContacts.ContactsRequestSource.ChatButton
        )
        return@launchInScope
      } else if (taskItem.isSbr || taskItem.isOfferSbr) {
        // Offer is Sbr but the task is not: a confirmation dialog opens first and carries the
        // prepared request as payload. The navigation happens later, in onNavigationResult, after
        // a positive press.
        if (!taskItem.isSbr && taskItem.isOfferSbr) {
          val sbrExecutorRequest = ChooseSbrExecutorRequest(
            launchSource = SourceStart.CHAT,
            userId = request.executorId,
            taskId = taskItem.taskId.toLong(),
            offerId = taskItem.offerId,
            categoryName = taskItem.categoryName,
            false,
            offerCost = taskItem.offerTotalPrice,
          )
          requestDialog(
            InfoDialogRequest(
              message = resourcesManager.getString(ConversationStrings.sbrReservationTitle),
              positiveButtonLabel = resourcesManager.getString(ConversationStrings.sbrReservationPositive),
              negativeButtonLabel = resourcesManager.getString(ConversationStrings.sbrReservationNegative),
            ),
            SbrReservedDialogRequestCode,
            payload = sbrExecutorRequest,
          )
          return@launchInScope
        } else if (taskItem.isSbr && taskItem.isOfferSbr) {
          navigate(
            request = ChooseSbrExecutorRequest(
              launchSource = SourceStart.CHAT,
              userId = request.executorId,
              taskId = taskItem.taskId.toLong(),
              offerId = taskItem.offerId,
              categoryName = taskItem.categoryName,
              false,
              offerCost = taskItem.offerTotalPrice,
            ),
            requestCode = ChooseSbrExecutorRequestCode,
          )
          // Holds onFinished until 100 ms after the navigation is issued rather than invoking it
          // immediately.
          delay(100)
        } else {
          requestDialog(
            InfoDialogRequest(
              message = resourcesManager.getString(ConversationStrings.cashErrorTitle),
              positiveButtonLabel = resourcesManager.getString(ConversationStrings.cashErrorMessage),
            ),
            requestCode = null,
          )
          return@launchInScope
        }
      } else {
        // The cash path re-fetches contact tasks only to find dateActual for the task with the
        // same id. If nothing matches or the list is null, dateActual is passed as null.
        val response = getContactTasks.execute()
        val dateActual = response.items
          ?.firstOrNull { it.id == taskItem.taskId }
          ?.offer
          ?.dateActual
        navigate(
          request = ChooseCashExecutorRequest(
            launchSource = SourceStart.CHAT,
            offerId = taskItem.offerId,
            price = taskItem.offerTotalPrice,
            userId = request.executorId,
            dateActual = dateActual,
            offerVersion = taskItem.offerVersion,
            taskId = taskItem.taskId.toLong(),
          ),
          requestCode = ChooseCashExecutorRequestCode,
        )
        delay(100)
      }
      onFinished?.invoke()
    }
  }

  /**
   * The local request shadows the constructor property, so the analytics event reaches it through
   * this@BottomSheetChatMenuController. The profile opened is for the given id, which need not be
   * the executor.
   */
  fun onProfileClicked(id: Long) {
    launchInScope {
      val request = UserProfileRequest(id = id)
      analyticsManager.handleEvent(
        TapProsAccountDetailsEvent(this@BottomSheetChatMenuController.request.executorId)
      )
      navigate(request)
    }
  }

  /**
   * Navigates synchronously and without a request code, so the task card's result is not handled
   * in onNavigationResult.
   */
  fun onTaskCardClicked(taskId: Int) {
    val request = TaskCardRequest(
      taskId = taskId.toLong(),
    )
    navigate(request)
  }

  /**
   * The review screen's result returns under FinishCustomerReviewRequestCode, which only refreshes
   * the menu. onFinished fires 100 ms after navigation is issued.
   */
  fun startReview(taskItem: ChatMenuView.TaskItem, onFinished: (() -> Unit)?) {
    launchInScope {
      trackReviewFormOpen(taskItem.taskId.toLong())
      val request = TaskFinishingForCreatorRequest(taskId = taskItem.taskId.toLong())
      navigate(
        request = request,
        requestCode = FinishCustomerReviewRequestCode,
      )
      delay(100)
      onFinished?.invoke()
    }
  }

  /**
   * Serializable so it can travel as the dialog's extraSerializable. Only phone is read back;
   * userId and offerId are private and not accessed here.
   */
  private data class RequestExecutorContactsDialogExtra(
    private val userId: Long,
    val phone: String?,
    private val offerId: Long
  ) : Serializable

  /**
   * Codes must stay distinct from each other and from 3, which onNavigationResult handles as a
   * literal.
   */
  private companion object {
    private const val ChooseCashExecutorRequestCode = 0
    private const val ChooseSbrExecutorRequestCode = 2
    private const val FinishCustomerReviewRequestCode = 4
    private const val SbrReservedDialogRequestCode = 1
    private const val RequestExecutorContactsDialogCode = 5
  }
}
