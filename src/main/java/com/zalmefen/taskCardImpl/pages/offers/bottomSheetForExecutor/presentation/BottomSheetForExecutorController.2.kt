package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.featuring.FeatureType
import com.zalmefen.finishTask.TaskFinishingForExecutorRequest
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationDeeplink.DeepLinkAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.solutions.AcceptContacts
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.AddedJalnoRex
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.GetBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.InitBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.LoadBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.UpdateBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.ButtonType
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import app.util.DateTimeUtils2
import deeplink.DeepLinkManager
import featuring.FeaturingManager
import formatting.PriceFormatter
import executor.bottomsheet.BottomSheetPreferences
import profile.GetCurrentProfile
import app.resources.ResourceProvider
import app.features2.StringResources
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.SuspendRunner

class BottomSheetForExecutorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val taskObserver: RefreshTrigger,
    private val parentProgressDelegate: SuspendRunner,
    private val deleteExecutorOffer: DeleteExecutorOffer,
    private val request: TaskCardRequest,
    private val initBottomSheetForExecutor: InitBottomSheetForExecutor,
    private val loadBottomSheetForExecutor: LoadBottomSheetForExecutor,
    private val getBottomSheetForExecutor: GetBottomSheetForExecutor,
    private val acceptContacts: AcceptContacts,
    private val updateBottomSheetForExecutor: UpdateBottomSheetForExecutor,
    private val analytic: AddedJalnoRex,
    private val getCurrentProfile: GetCurrentProfile,
    private val bottomSheetForExecutorPrefs: BottomSheetPreferences,
    private val getTaskCardInfo: CardStateSource,
    private val featuringManager: FeaturingManager,
    private val deepLinkManager: DeepLinkManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Init must finish before subscribing, so every reload triggered by a refresh runs
            // against an initialised sheet.
            launchUnique {
                initBottomSheetForExecutor()
                subscribeForChanges()
            }
        } else {
            // A reconnected view gets its previous state back instead of running init and a second
            // subscription.
            restoreViewState()
        }
    }

    private fun subscribeForChanges() {
        launch {
            taskObserver.observe()
                .collect {
                    loadBottomSheetForExecutor()
                }
        }
    }

    fun onBottomSheetExpanded() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe

            analytic.trackBottomSheetExpanded(cardInfo.analyticsParams)
        }
    }

    fun showOnboarding() {
        launchUnique {
            // Shows older than 30 days are dropped before counting, so the five-show limit applies
            // to the last 30 days only.
            clearExpiredRulesShows()

            val hasNewVerification = isCurrentUserHasNewVerification()
            val showRules = shouldShowRulesForSecurity(hasNewVerification)
            val showAddOfferSuccess: Boolean
            val showSecurityRules: Boolean

            // The rules take priority: the rules and the add-offer success are never shown in the
            // same call.
            if (showRules) {
                // each show of the rules is stored as a timestamp
                val shownTimes = bottomSheetForExecutorPrefs.rulesShownTimestamps.toMutableSet()
                shownTimes.add(System.currentTimeMillis().toString())
                // Written back by assigning the property, not by changing the set that was read.
                bottomSheetForExecutorPrefs.rulesShownTimestamps = shownTimes
                bottomSheetForExecutorPrefs.lastShownOnboarding = "rulesForSecurity"
                launch {
                    analytic.trackRulesForSecurityShown()
                }
                showAddOfferSuccess = false
                showSecurityRules = true
            } else if (hasNewVerification) {
                bottomSheetForExecutorPrefs.lastShownOnboarding = "successAddOffer"
                showSecurityRules = false
                showAddOfferSuccess = true
            } else {
                showSecurityRules = false
                showAddOfferSuccess = false
            }

            // Both flags are always set, so a view left over from an earlier call is hidden when
            // neither applies.
            updateBottomSheetForExecutor.setAddOfferSuccessVisible(showAddOfferSuccess)
            updateBottomSheetForExecutor.setSecurityRulesVisible(showSecurityRules)
        }
    }

    private suspend fun shouldShowRulesForSecurity(shouldShowAddOfferSuccess: Boolean): Boolean {
        val now = System.currentTimeMillis()

        if (!featuringManager.isEnabled(FeatureType.RULES_FOR_SAFE_AND_COMFORTABLE_WORK_ONBOARDING_ENABLED)) {
            return false
        }

        val task = when (val cardState = getTaskCardInfo()) {
            CardStateSource.CardState.Empty -> return false
            is CardStateSource.CardState.Loaded -> cardState.taskEntity
        }

        val registrationDate = DateTimeUtils2.toMillis(task.creator.registrationDate)

        // Only creators registered less than a day ago, or risky tasks, trigger the rules. A null
        // registration date counts as 0 and never qualifies as recent.
        if ((registrationDate ?: 0L) > now - TimeUnit.DAYS.toMillis(1) || task.isRisky) {
            // Entries are parsed with toLong(), which throws on anything that is not a number;
            // showOnboarding only writes millisecond strings.
            val shownTimes = bottomSheetForExecutorPrefs.rulesShownTimestamps.map { it.toLong() }

            // the rules are shown at most five times and not more often than once a day
            if (shownTimes.size == 5) {
                return false
            }

            val lastShown = shownTimes.maxOrNull()

            // With no earlier show, lastShown is 0, so the check passes and the rules may show.
            if ((lastShown ?: 0L) + DAY_MILLIS > now) {
                return false
            }

            return if (shouldShowAddOfferSuccess) {
                bottomSheetForExecutorPrefs.lastShownOnboarding == "successAddOffer"
            } else {
                true
            }
        }

        return false
    }

    private suspend fun isCurrentUserHasNewVerification(): Boolean {
        val result = getCurrentProfile()

        if (result is GetCurrentProfile.ProfileResult.CurrentProfileSuccess) {
            // A null verification date, or a null at any step of the chain, means no new
            // verification.
            val verificationDate = result.profile.verification.date
                ?.E0(0)
                ?.F0(0)
                ?.I0(0)
                ?.H0(0)
                ?: return false
            val currentDate = ZonedDateTime.now()
                .E0(0)
                .F0(0)
                .I0(0)
                .H0(0)

            // Inclusive: a verification exactly 30 days old still counts as new.
            return ChronoUnit.DAYS.between(verificationDate, currentDate) <= 30L
        }

        return false
    }

    fun onAddOfferAnimationEnd() {
        // Shares its job key with onAddOfferGroupClick, so both use one slot for hiding the
        // success view.
        launchUnique(BottomSheetForExecutorJobKey.AddOfferSuccess) {
            updateBottomSheetForExecutor.setAddOfferSuccessVisible(false)
        }
    }

    fun onAddOfferGroupClick() {
        launchUnique(BottomSheetForExecutorJobKey.AddOfferSuccess) {
            updateBottomSheetForExecutor.setAddOfferSuccessVisible(false)
        }
    }

    fun onSecurityRulesGroupClick() {
        launchUnique(BottomSheetForExecutorJobKey.SecurityRules) {
            updateBottomSheetForExecutor.setSecurityRulesVisible(false)
        }
    }

    fun onPaymentFeatureHelpClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe
            // Expects the task to have at least one offer; first() throws on an empty list. The
            // other offer handlers rely on the same rule.
            val offer = cardInfo.task.offers.first()
            val text = resourcesManager.getString(
                StringResources.paymentFeatureHelp,
                PriceFormatter.format(offer.payment.amount, resourcesManager)
            )

            sendAction(BottomSheetForExecutorAction.ShowPaymentFeatureHelp(text))
        }
    }

    private fun showSimilarTasks() {
        sendAction(BottomSheetForExecutorAction.ShowSimilarTasks)
    }

    private fun showTasks() {
        analytic.trackShowTasksClick()

        // Opened from the task browser or recommendations, going back returns to that list. From
        // anywhere else, the navigation menu opens on the task browser.
        if (request.openingSource != TaskCardRequest.OpeningSource.TASK_BROWSER &&
            request.openingSource != TaskCardRequest.OpeningSource.RECOMMENDATIONS
        ) {
            sendRequest(NavigationMenuRequest(actionAfterLaunch = NavigationAction.ShowTellaNex()))
        } else {
            goBack()
        }
    }

    fun onEditOfferClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe
            val offer = cardInfo.task.offers.first()

            analytic.trackEditOfferClick(offer.id)

            val addOfferRequest = AddOfferRequest(
                taskId = request.taskId,
                description = "",
                offerId = offer.id,
                isFixedPrice = false,
                isRepeatOffer = false,
                startType = AddOfferRequest.StartType.EDIT_OFFER
            )

            showDialog(AddOfferBottomSheetDialogRequest(addOfferRequest), CHANGE_OFFER_DIALOG_REQUEST_CODE)
        }
    }

    fun onRemoveOfferClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe
            val offer = cardInfo.task.offers.first()

            analytic.trackRemoveOfferClick(offer.id)

            showDialog(
                InfoDialogRequest(
                    description = resourcesManager.getString(StringResources.removeOfferConfirmation),
                    positiveBtnText = resourcesManager.getString(StringResources.remove),
                    negativeBtnText = resourcesManager.getString(StringResources.cancel)
                ),
                REMOVE_OFFER_DIALOG_REQUEST_CODE
            )
        }
    }

    fun onCallButtonClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe
            val phone = cardInfo.task.contactInfo?.phone
            val offer = cardInfo.task.offers.first()

            analytic.trackCallClick(offer.id)

            // A blank phone counts as missing. The info dialog has no request code, so its result
            // is never handled.
            if (!phone.isNullOrBlank()) {
                sendRequest(PhoneCallRequest(phone))
            } else {
                showDialog(
                    InfoDialogRequest(
                        description = resourcesManager.getString(StringResources.phoneNotAvailable),
                        positiveBtnText = resourcesManager.getString(StringResources.ok)
                    ),
                    null
                )
            }
        }
    }

    fun onWriteButtonClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe
            val creator = cardInfo.task.creator
            val offer = cardInfo.task.offers.first()

            analytic.trackWriteClick(offer.id)
            // A missing creator name is sent as an empty string.
            sendRequest(ConversationRequest(creator.id, creator.name ?: ""))
        }
    }

    fun onMainButtonClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe

            handleButtonClick(cardInfo.buttons.mainButtonType, cardInfo)
        }
    }

    fun onSecondButtonClick() {
        launchSafe {
            val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success
                ?: return@launchSafe

            handleButtonClick(cardInfo.buttons.secondButtonType, cardInfo)
        }
    }

    private suspend fun handleButtonClick(
        buttonType: ButtonType?,
        taskCardInfo: GetBottomSheetForExecutor.Result2.Success
    ) {
        when (buttonType) {
            // A null button type means no button is shown, so a click does nothing.
            null -> return
            ButtonType.SHOW_SIMILAR -> {
                analytic.trackShowSimilarClick()

                showSimilarTasks()
            }
            ButtonType.SHOW_TASKS -> showTasks()
            // Both the review and the finish buttons open the same finishing flow.
            ButtonType.ADD_REVIEW,
            ButtonType.FINISH_TASK -> finishTask(taskCardInfo.task.id)
            ButtonType.ACCEPT_CONTACT -> acceptContact(taskCardInfo)
            // Unlike onRemoveOfferClick, this deletes the offer without a confirmation dialog.
            ButtonType.REJECT_CONTACT -> deleteOffer()
        }.exhaustive
    }

    private suspend fun acceptContact(taskCardInfo: GetBottomSheetForExecutor.Result2.Success) {
        val offer = taskCardInfo.task.offers.first()

        // contacts already exchanged: go straight to the chat
        if (offer.contacts.isAccepted) {
            sendRequest(
                ConversationRequest(taskCardInfo.task.creator.id, taskCardInfo.task.creator.name ?: "")
            )
            return
        }

        // Runs under the parent's progress indicator for as long as the network call lasts.
        parentProgressDelegate.withProgress {
            when (val result = acceptContacts(offer.id)) {
                is AcceptContacts.AcceptContactsResult.SuccessResult2 -> {
                    val successDialog = InfoDialogRequest(
                        description = result.message,
                        positiveBtnText = resourcesManager.getString(StringResources.writeMessage),
                        showCloseIcon = true,
                    )

                    // The ConversationRequest is passed as the payload, which onRequestResult
                    // casts back when the positive button is pressed.
                    showDialog(
                        successDialog,
                        ACCEPT_CONTACT_DIALOG_REQUEST_CODE,
                        ConversationRequest(taskCardInfo.task.creator.id, taskCardInfo.task.creator.name ?: "")
                    )

                    // Refreshes the task so the sheet shows the accepted contacts.
                    sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
                }
                is AcceptContacts.AcceptContactsResult.NeedRechargeResult -> {
                    val errorDialog = InfoDialogRequest(
                        description = result.message,
                        code = result.amount,
                        positiveBtnText = resourcesManager.getString(StringResources.recharge),
                        negativeBtnText = resourcesManager.getString(StringResources.ok),
                    )

                    showDialog(errorDialog, RECHARGE_DIALOG_REQUEST_CODE)
                }
                is AcceptContacts.AcceptContactsResult.ErrorResult -> {
                    handleError(result.error)
                }
            }
        }
    }

    private fun finishTask(taskId: Long) {
        analytic.trackFinishTaskClick(taskId)

        sendRequest(TaskFinishingForExecutorRequest(taskId), FINISH_TASK_REQUEST_CODE)
    }

    fun openYoudoUrl(url: String) {
        sendRequest(OpenYoudoUrlRequest(url))
    }

    fun onUrlClick(url: String) {
        launchSafe {
            // A URL that no deep link matches is opened as a plain web URL.
            val action = deepLinkManager.parse(url)

            if (action != null) {
                openDeepLinkAction(action)
            } else {
                openYoudoUrl(url)
            }
        }
    }

    private fun openDeepLinkAction(action: DeepLinkAction) {
        sendRequest(
            NavigationMenuRequest(actionAfterLaunch = NavigationAction.from(action))
        )
    }

    /**
     * Each branch needs both a matching request code and the expected result type. Dialog results
     * count only on a positive press; anything else is ignored.
     */
    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestCode == REMOVE_OFFER_DIALOG_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            launchSafe {
                deleteOffer()
            }
        } else if (requestCode == FINISH_TASK_REQUEST_CODE &&
            requestResult is EmptyRequestResult
        ) {
            // The finishing flow returns EmptyRequestResult when done, and the task is then
            // reloaded.
            sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
        } else if (requestCode == ACCEPT_CONTACT_DIALOG_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            // Throws if the payload is not the ConversationRequest set in acceptContact.
            sendRequest(payload as ConversationRequest)
        } else if (requestCode == RECHARGE_DIALOG_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            sendRequest(
                RechargeAccountRequest.Recharge(
                    RechargeAccountRequest.ActionOrigin.OFFER,
                    requestResult.payload as Int,
                    RechargeAccountRequest.SuccessRedirectType.BACK
                )
            )
        } else if (requestCode == CHANGE_OFFER_DIALOG_REQUEST_CODE &&
            requestResult is AddOfferResult
        ) {
            sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
        }
    }

    private suspend fun deleteOffer() {
        // Reads the current state itself because it runs both from the confirmation dialog result
        // and from the reject-contact button.
        val cardInfo = getBottomSheetForExecutor() as? GetBottomSheetForExecutor.Result2.Success ?: return
        val offer = cardInfo.task.offers.first()

        parentProgressDelegate.withProgress {
            when (val result = deleteExecutorOffer(offer.id)) {
                is DeleteExecutorOffer.DeleteExecutorOfferResult.DeleteExecutorOfferSuccess -> {
                    // The offer is gone, so the task is reloaded rather than the sheet being
                    // changed locally.
                    sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
                }
                is DeleteExecutorOffer.DeleteExecutorOfferResult.DeleteExecutorOfferError -> {
                    handleError(result.error)
                }
            }.exhaustive
        }
    }

    private fun clearExpiredRulesShows() {
        bottomSheetForExecutorPrefs.rulesShownTimestamps = bottomSheetForExecutorPrefs
            .rulesShownTimestamps
            .filter {
                // Keeps only shows younger than 30 days. For example, a show at day 0 is kept
                // until day 30 and dropped after that.
                it.toLong() + SHOWN_RULES_TTL_MILLIS > System.currentTimeMillis()
            }
            .toSet()
    }

    companion object {
        /**
         * Request codes must stay distinct, since onRequestResult tells the flows apart by code
         * alone.
         */
        private const val REMOVE_OFFER_DIALOG_REQUEST_CODE = 0
        private const val FINISH_TASK_REQUEST_CODE = 1
        private const val ACCEPT_CONTACT_DIALOG_REQUEST_CODE = 2
        private const val RECHARGE_DIALOG_REQUEST_CODE = 3
        private const val CHANGE_OFFER_DIALOG_REQUEST_CODE = 4

        /**
         * The minimum gap between two shows of the rules.
         */
        private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
        /**
         * How long a show of the rules counts toward the five-show limit.
         */
        private val SHOWN_RULES_TTL_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
