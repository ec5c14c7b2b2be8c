/*
 * Drives the executor's bottom sheet on a task card. On first connection it initialises the sheet
 * state, then reloads it each time the card's refresh trigger emits. Most click handlers re-read
 * the current sheet data through getBottomSheetForExecutor, do nothing unless it is a Success, and
 * act on the first offer in it. Main and second button clicks are routed by the ButtonType the
 * offer state assigns to each button. Dialogs and screens are opened with request codes from the
 * companion object, and onNavigationResult matches those codes to finish each flow, usually by
 * sending RequestTaskUpdate.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import app.util.DateTimeUtils2
import deeplink.AnalyticsTracker
import featuring.FeaturingManager
import formatting.PriceFormatter
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.data.BottomSheetForExecutorPrefs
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
    private val bottomSheetForExecutorPrefs: BottomSheetForExecutorPrefs,
    private val getTaskCardInfo: CardStateSource,
    private val featuringManager: FeaturingManager,
    private val deepLinkManager: AnalyticsTracker
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    inner class ChangesCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            launchCoroutine {
                loadBottomSheetForExecutor.execute()
            }
        }
    }

    /**
     * The subscription starts only after initBottomSheetForExecutor has returned, inside the same
     * task. Later reconnections only redraw through updateUi and load nothing.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initBottomSheetForExecutor.execute()
                subscribeForChanges()
            }
        } else {
            updateUi()
        }
    }

    private fun subscribeForChanges() {
        // This collect runs for the life of the launched coroutine and is started only from the
        // first connection. A second call would load and redraw twice per refresh event.
        launch {
            taskObserver.events
                .collect {
                    loadBottomSheetForExecutor.execute()
                    // the sheet shows what was loaded (as the executor's offers page does)
                    updateUi()
                }
        }
    }

    /**
     * Sends the similar-tasks-found flag to analytics. It is skipped silently when the sheet data
     * is not a Success.
     */
    fun onBottomSheetExpanded() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely

            analytic.trackSimilarTasksFound(cardInfo.hasSimilarTasks)
        }
    }

    /**
     * Picks at most one onboarding banner, with the security rules taking precedence over the
     * add-offer success banner. Expired show timestamps are pruned first, so the five-show cap
     * only counts shows from the last 30 days.
     */
    fun showOnboarding() {
        launchTaskAndUpdate {
            clearExpiredRulesShows()

            val hasNewVerification = isCurrentUserHasNewVerification()
            val showRules = shouldShowRulesForSecurity(hasNewVerification)
            val showAddOfferSuccess: Boolean
            val showSecurityRules: Boolean

            if (showRules) {
                // each show of the rules is stored as a timestamp
                val shownTimes = bottomSheetForExecutorPrefs.previousDisplayTimestamps.toMutableSet()
                shownTimes.add(System.currentTimeMillis().toString())
                bottomSheetForExecutorPrefs.previousDisplayTimestamps = shownTimes
                // Remembers which banner was shown last. shouldShowRulesForSecurity compares this
                // value with "successAddOffer" when both banners are due.
                bottomSheetForExecutorPrefs.previousDisplayOnboarding = "rulesForSecurity"
                // Analytics is sent in its own coroutine, so the banner update does not wait on
                // it.
                launch {
                    analytic.trackRulesForSecurityShown()
                }
                showAddOfferSuccess = false
                showSecurityRules = true
            } else if (hasNewVerification) {
                bottomSheetForExecutorPrefs.previousDisplayOnboarding = "successAddOffer"
                showSecurityRules = false
                showAddOfferSuccess = true
            } else {
                showSecurityRules = false
                showAddOfferSuccess = false
            }

            // Both flags are written on every call, so a banner that was on is turned off when
            // neither condition holds now.
            updateBottomSheetForExecutor.setShowAddOfferSuccess(showAddOfferSuccess)
            updateBottomSheetForExecutor.setShowRulesForSecurity(showSecurityRules)
        }
    }

    /**
     * Returns true only when all of these hold: the feature is enabled, the card is loaded, the
     * task creator registered within the last day or the task is risky, the day gap since the last
     * show has passed, and, if the success banner is also due, the previous onboarding was that
     * banner. The stored show count must also not be five.
     */
    private suspend fun shouldShowRulesForSecurity(shouldShowAddOfferSuccess: Boolean): Boolean {
        val now = System.currentTimeMillis()

        if (!featuringManager.isEnabled(FeatureType.RULES_FOR_SAFE_AND_COMFORTABLE_WORK_ONBOARDING_ENABLED)) {
            return false
        }

        val task = when (val cardState = getTaskCardInfo.load()) {
            CardStateSource.LoadState.Empty -> return false
            is CardStateSource.LoadState.Success -> cardState.cardEntity
        }

        // A null parse result counts as 0, which is never within the last day. For such a task
        // only isRisky can qualify it.
        val registrationDate = DateTimeUtils2.parseDigitsToLong(task.creator.regDate)

        // The cutoff is now minus one day. A creator who registered 3 hours ago has a larger
        // timestamp than the cutoff and qualifies.
        if ((registrationDate ?: 0L) > now - TimeUnit.DAYS.toMillis(1) || task.isRisky) {
            // Entries are the millisecond strings written by showOnboarding. toLong throws on
            // anything that is not a number.
            val shownTimes = bottomSheetForExecutorPrefs.previousDisplayTimestamps.map { it.toLong() }

            // the rules are shown at most five times and not more often than once a day
            if (shownTimes.size == 5) {
                // clearExpiredRulesShows runs before this check in showOnboarding, so these are
                // shows from the last 30 days.
                return false
            }

            // An empty history gives null, which is treated as 0, so the one-day gap check passes.
            val lastShown = shownTimes.maxOrNull()

            // Worked example: with shows stored at now−26h and now−50h, lastShown + DAY_MILLIS is
            // now−2h, which is not after now, so the check passes. A show at now−5h would block
            // it.
            if ((lastShown ?: 0L) + DAY_MILLIS > now) {
                return false
            }

            // When the success banner is also due, the rules win only if the success banner was
            // shown last. This makes the two banners alternate, and the success banner comes first
            // when nothing is stored yet.
            return if (shouldShowAddOfferSuccess) {
                bottomSheetForExecutorPrefs.previousDisplayOnboarding == "successAddOffer"
            } else {
                true
            }
        }

        return false
    }

    /**
     * Returns false when the profile cannot be loaded as a success or has no verification date.
     * Both dates are truncated to midnight so the difference is counted in whole days.
     */
    private suspend fun isCurrentUserHasNewVerification(): Boolean {
        val result = getCurrentProfile.execute()

        if (result is GetCurrentProfile.ProfileResult.CurrentProfileSuccess) {
            val verificationDate = result.profile.verification.lastVerificationOnDate
                ?.withHour(0)
                ?.withMinute(0)
                ?.withSecond(0)
                ?.withNano(0)
                ?: return false
            val currentDate = ZonedDateTime.now()
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)

            // Worked example: a verification at 23:00 on the 1st and a current time of 01:00 on
            // the 31st both truncate to midnight, giving 30 days, so this is true. A verification
            // date in the future gives a negative count and is also true.
            return ChronoUnit.DAYS.between(verificationDate, currentDate) <= 30L
        }

        return false
    }

    /**
     * Hides the success banner under the FinishAddOfferSuccessAnimation update reason.
     */
    fun onAddOfferAnimationEnd() {
        launchTaskAndUpdate(OfferUpdateReason.FinishAddOfferSuccessAnimation) {
            updateBottomSheetForExecutor.setShowAddOfferSuccess(false)
        }
    }

    /**
     * Tapping the banner dismisses it the same way as the end of its animation, with the same
     * update reason.
     */
    fun onAddOfferGroupClick() {
        launchTaskAndUpdate(OfferUpdateReason.FinishAddOfferSuccessAnimation) {
            updateBottomSheetForExecutor.setShowAddOfferSuccess(false)
        }
    }

    /**
     * Hides the security-rules banner under its own update reason.
     */
    fun onSecurityRulesGroupClick() {
        launchTaskAndUpdate(OfferUpdateReason.FinishRulesForSecurityAnimation) {
            updateBottomSheetForExecutor.setShowRulesForSecurity(false)
        }
    }

    fun onPaymentFeatureHelpClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely
            // Assumes the card holds at least one offer, because first() throws on an empty list.
            // The same holds for every other offers.first() in this controller.
            val offer = cardInfo.cardEntity.offers.first()
            // The help text is filled with the offer's total price formatted by PriceFormatter,
            // then sent to the view as ShowSbrHelp.
            val text = resourcesManager.getString(
                StringResources.paymentFeatureHelp,
                PriceFormatter.formatPrice(offer.priceDetails.totalPrice, resourcesManager)
            )

            sendAction(BottomSheetForExecutorAction.ShowSbrHelp(text))
        }
    }

    private fun showSimilarTasks() {
        sendAction(BottomSheetForExecutorAction.ScrollToSimilarTasks)
    }

    /**
     * The analytics event is sent before the source check, for every source.
     */
    private fun showTasks() {
        analytic.trackTaskSearchIntent()

        // When the card was opened from the task browser or from recommendations, closing the
        // activity returns the user to that list. From any other source it opens the TellaNex
        // navigation action instead.
        if (request.openingSource != TaskCardRequest.OpeningSource.TASK_BROWSER &&
            request.openingSource != TaskCardRequest.OpeningSource.RECOMMENDATIONS
        ) {
            navigateTo(NavigationMenuRequest(navigationAction = NavigationAction.ShowTellaNex()))
        } else {
            cancelActivity()
        }
    }

    fun onEditOfferClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely
            val offer = cardInfo.cardEntity.offers.first()

            analytic.trackOfferRelatedAction(offer.id)

            // The request carries the current task and offer ids with EDIT_OFFER. An
            // AddOfferResult returned under CHANGE_OFFER_DIALOG_REQUEST_CODE triggers a task
            // update in onNavigationResult.
            val addOfferRequest = AddOfferRequest(
                taskId = request.taskId,
                categoryName = "",
                offerId = offer.id,
                isPayForContacts = false,
                isOpenedFromRecommendations = false,
                startType = AddOfferRequest.StartType.EDIT_OFFER
            )

            requestDialog(AddOfferBottomSheetDialogRequest(addOfferRequest), CHANGE_OFFER_DIALOG_REQUEST_CODE)
        }
    }

    fun onRemoveOfferClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely
            val offer = cardInfo.cardEntity.offers.first()

            analytic.trackOfferAction(offer.id)

            // This only asks for confirmation. The offer is deleted when onNavigationResult
            // receives a positive press under REMOVE_OFFER_DIALOG_REQUEST_CODE.
            requestDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.removeOfferConfirmation),
                    positiveButtonLabel = resourcesManager.getString(StringResources.remove),
                    negativeButtonLabel = resourcesManager.getString(StringResources.cancel)
                ),
                REMOVE_OFFER_DIALOG_REQUEST_CODE
            )
        }
    }

    fun onCallButtonClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely
            val phone = cardInfo.cardEntity.userPhone?.internationalFormat
            val offer = cardInfo.cardEntity.offers.first()

            analytic.trackTapPhone(offer.id)

            // A null or blank international number falls to the info dialog.
            if (!phone.isNullOrBlank()) {
                navigateTo(PhoneCallRequest(phone))
            } else {
                // The dialog is opened with a null request code, so onNavigationResult ignores its
                // result.
                requestDialog(
                    InfoDialogRequest(
                        message = resourcesManager.getString(StringResources.phoneNotAvailable),
                        positiveButtonLabel = resourcesManager.getString(StringResources.ok)
                    ),
                    null
                )
            }
        }
    }

    fun onWriteButtonClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely
            val creator = cardInfo.cardEntity.creator
            val offer = cardInfo.cardEntity.offers.first()

            analytic.trackStartChat(offer.id)
            navigateTo(ConversationRequest(creator.id, creator.firstName ?: ""))
        }
    }

    fun onMainButtonClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely

            // Each button acts on the ButtonType that the current offer state assigns to it. The
            // second button below works the same way with secondButtonType.
            handleButtonClick(cardInfo.offerState.mainButtonType, cardInfo)
        }
    }

    fun onSecondButtonClick() {
        launchSafely {
            val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success
                ?: return@launchSafely

            handleButtonClick(cardInfo.offerState.secondButtonType, cardInfo)
        }
    }

    private suspend fun handleButtonClick(
        buttonType: ButtonType?,
        taskCardInfo: GetBottomSheetForExecutor.Result.Success
    ) {
        // A null type means the state has no such button, so the click does nothing. ADD_REVIEW
        // and FINISH_TASK both open the finishing flow. REJECT_CONTACT deletes the offer
        // immediately, with no confirmation dialog.
        when (buttonType) {
            null -> return
            ButtonType.SHOW_SIMILAR -> {
                analytic.trackSimilarTasksViewIntent()

                showSimilarTasks()
            }
            ButtonType.SHOW_TASKS -> showTasks()
            ButtonType.ADD_REVIEW,
            ButtonType.FINISH_TASK -> finishTask(taskCardInfo.cardEntity.id)
            ButtonType.ACCEPT_CONTACT -> acceptContact(taskCardInfo)
            ButtonType.REJECT_CONTACT -> deleteOffer()
        }.exhaustive
    }

    private suspend fun acceptContact(taskCardInfo: GetBottomSheetForExecutor.Result.Success) {
        val offer = taskCardInfo.cardEntity.offers.first()

        // contacts already exchanged: go straight to the chat
        if (offer.permissions.isCanContactWithCustomer) {
            navigateTo(
                ConversationRequest(taskCardInfo.cardEntity.creator.id, taskCardInfo.cardEntity.creator.firstName ?: "")
            )
            return
        }

        // The accept call runs inside parentProgressDelegate.runBlock, as the delete call does.
        parentProgressDelegate.runBlock {
            when (val result = acceptContacts.execute(offer.id)) {
                is AcceptContacts.AcceptContactsResult.Success -> {
                    val successDialog = InfoDialogRequest(
                        message = result.message,
                        positiveButtonLabel = resourcesManager.getString(StringResources.writeMessage),
                        isCancelable = true,
                    )

                    // The ConversationRequest is passed as the dialog payload, and
                    // onNavigationResult opens it on a positive press. RequestTaskUpdate is sent
                    // right away rather than after the dialog closes.
                    requestDialog(
                        successDialog,
                        ACCEPT_CONTACT_DIALOG_REQUEST_CODE,
                        ConversationRequest(taskCardInfo.cardEntity.creator.id, taskCardInfo.cardEntity.creator.firstName ?: "")
                    )

                    sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
                }
                is AcceptContacts.AcceptContactsResult.NeedRecharge -> {
                    // The amount needed is stored in extraSerializable. onNavigationResult reads
                    // it back as an Int when the recharge button is pressed.
                    val errorDialog = InfoDialogRequest(
                        message = result.message,
                        extraSerializable = result.amount,
                        positiveButtonLabel = resourcesManager.getString(StringResources.recharge),
                        negativeButtonLabel = resourcesManager.getString(StringResources.ok),
                    )

                    requestDialog(errorDialog, RECHARGE_DIALOG_REQUEST_CODE)
                }
                is AcceptContacts.AcceptContactsResult.Error -> {
                    handleNetworkError(result.networkError)
                }
            }
        }
    }

    private fun finishTask(taskId: Long) {
        // The result comes back under FINISH_TASK_REQUEST_CODE, where an EmptyRequestResult
        // requests a task update.
        analytic.trackReviewFormOpen(taskId)

        navigateTo(TaskFinishingForExecutorRequest(taskId), FINISH_TASK_REQUEST_CODE)
    }

    fun openYoudoUrl(url: String) {
        navigateTo(OpenYoudoUrlRequest(url))
    }

    fun onUrlClick(url: String) {
        launchSafely {
            // When the tracker resolves the URL to a deep-link action, it opens through the
            // navigation menu. Otherwise it opens as a plain URL request.
            val action = deepLinkManager.resolve(url, null)

            if (action != null) {
                openDeepLinkAction(action)
            } else {
                openYoudoUrl(url)
            }
        }
    }

    private fun openDeepLinkAction(action: DeepLinkAction) {
        navigateTo(
            NavigationMenuRequest(navigationAction = NavigationAction.fromDeepLinkAction(action))
        )
    }

    private suspend fun showOnboardingAfterDelay() {
        delay(10_000L)
        val tooltipsHelper = getBottomSheetForExecutor
        when (val result = tooltipsHelper.execute()) {
            is GetBottomSheetForExecutor.Result.Empty -> {
                return
            }

            is GetBottomSheetForExecutor.Result.Success -> {
                if (result.showRulesForSecurity) onSecurityRulesGroupClick()
            }
        }
    }

    private suspend fun openUrl(url: String) {
        if (!AnalyticsTracker.isDeepLink(url)) navigate(OpenExternalBrowserRequest(url = url))
        else deepLinkManager.resolve(url, null)?.let {
            openDeepLinkAction(
                action = it,
            )
        }
    }

    /**
     * Each branch needs both its request code and the expected result type. Anything else,
     * including dialogs opened with a null code, is ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        if (requestCode == REMOVE_OFFER_DIALOG_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            // Deletion is suspending, so it runs in its own coroutine from this callback.
            launchSafely {
                deleteOffer()
            }
        } else if (requestCode == FINISH_TASK_REQUEST_CODE &&
            requestResult is EmptyRequestResult
        ) {
            sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
        } else if (requestCode == ACCEPT_CONTACT_DIALOG_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            // The cast relies on acceptContact having passed a ConversationRequest as the payload
            // for this code.
            navigateTo(payload as ConversationRequest)
        } else if (requestCode == RECHARGE_DIALOG_REQUEST_CODE &&
            requestResult is InfoDialogResult &&
            requestResult.action == InfoDialogResult.Action.PositivePressed
        ) {
            // The amount cast to Int is the value acceptContact stored from the NeedRecharge
            // result.
            navigateTo(
                RechargeAccountRequest.Recharge(
                    RechargeAccountRequest.ActionOrigin.OFFER,
                    requestResult.extraSerializable as Int,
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
        // The sheet data is reloaded here rather than passed in, so the same path serves the
        // confirmation dialog and the REJECT_CONTACT button.
        val cardInfo = getBottomSheetForExecutor.execute() as? GetBottomSheetForExecutor.Result.Success ?: return
        val offer = cardInfo.cardEntity.offers.first()

        parentProgressDelegate.runBlock {
            // On success the view is asked for a task update. On failure the error goes to
            // handleNetworkError.
            when (val result = deleteExecutorOffer.execute(offer.id)) {
                is DeleteExecutorOffer.DeleteExecutorOfferResult.Success -> {
                    sendAction(BottomSheetForExecutorAction.RequestTaskUpdate)
                }
                is DeleteExecutorOffer.DeleteExecutorOfferResult.Error -> {
                    handleNetworkError(result.networkError)
                }
            }.exhaustive
        }
    }

    private fun clearExpiredRulesShows() {
        // Keeps only timestamps younger than 30 days. For example, a show stored 31 days ago is
        // dropped, which frees a slot under the five-show cap.
        bottomSheetForExecutorPrefs.previousDisplayTimestamps = bottomSheetForExecutorPrefs
            .previousDisplayTimestamps
            .filter {
                it.toLong() + SHOWN_RULES_TTL_MILLIS > System.currentTimeMillis()
            }
            .toSet()
    }

    companion object {
        /**
         * The codes must stay distinct, because onNavigationResult tells results apart only by
         * them.
         */
        private const val REMOVE_OFFER_DIALOG_REQUEST_CODE = 0
        private const val FINISH_TASK_REQUEST_CODE = 1
        private const val ACCEPT_CONTACT_DIALOG_REQUEST_CODE = 2
        private const val RECHARGE_DIALOG_REQUEST_CODE = 3
        private const val CHANGE_OFFER_DIALOG_REQUEST_CODE = 4

        /**
         * DAY_MILLIS is 86,400,000 ms. SHOWN_RULES_TTL_MILLIS is 30 times that, which is
         * 2,592,000,000 ms.
         */
        private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
        private val SHOWN_RULES_TTL_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
