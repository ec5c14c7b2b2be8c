package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import analytics.TaskOffersForCreatorAnalytics
import appbar.AppBarOffsetChangeObserver
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.analytics.events.PushNotificationsEnableTapEvent
import com.zalmefen.app.navigation.AppSettingsRequest
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentResult
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.experiments.domain.experiments.SortByDateInResponseListAndroidExperiment
import com.zalmefen.experiments.domain.experiments.loadExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.os.ConnectionManager
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCard.LorvaRaResult
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest
import com.zalmefen.taskCardImpl.features.noRelevantOffersSuccessDialog.NoRelevantOffersSuccessRequest
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexResult
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckNoRelevantOffersVisible
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCompactOfferInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCurrentSortingOrder
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSbrReservationResultChannel
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSendJobOfferInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.InitOffersForCreator
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.ObserveTaskStateInteractor
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.RequestExecutorContactsAndReload
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendChatOpened
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendJobOffer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendNoOffersOnboardingShowEvent
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SetPaymentBannerHidden
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.UpdateOffersForCreator
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.types.SbrState
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest
import dates.DateParser
import di.ComponentHolder
import errors.getErrorMessage
import featuring.FeaturingManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preferences.UserPreference
import resources.ResourcesManager
import taskCardResources.Plurals
import taskCardResources.Strings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class OffersForCreatorController (
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourcesManager,
    private val initInfo: InitInfo,
    private val userPreference: UserPreference,
    private val taskOffersForCreatorAnalytics: TaskOffersForCreatorAnalytics,
    private val getSbrReservationResultChannel: GetSbrReservationResultChannel,
    private val getTaskChangeChannel: ObserveTaskStateInteractor,
    private val initOffersForCreator: InitOffersForCreator,
    private val updateOffersForCreator: UpdateOffersForCreator,
    private val notifyExecutorPhoneWasOpenedAndSave: NotifyExecutorPhoneWasOpenedAndSave,
    private val getExecutorPhoneInfo: GetExecutorPhoneInfo,
    private val getExecutorAnalyticsInfo: GetExecutorAnalyticsInfo,
    private val getCurrentSortingOrder: GetCurrentSortingOrder,
    private val getDraneZaInfo: GetDraneZaInfo,
    private val getSendJobOfferInfo: GetSendJobOfferInfo,
    private val sendJobOffer: SendJobOffer,
    private val sendAnalyticsEvent: SendAnalyticsEvent,
    private val requestExecutorContactsAndReload: RequestExecutorContactsAndReload,
    private val featuringManager: FeaturingManager,
    private val pageSelectionObserver: PageSelectionObserver,
    private val sendNoOffersOnboardingShowEvent: SendNoOffersOnboardingShowEvent,
    private val setPaymentBannerHidden: SetPaymentBannerHidden,
    private val checkNoRelevantOffersVisible: CheckNoRelevantOffersVisible,
    private val sendChatOpened: SendChatOpened,
    private val notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
    private val connectionManager: ConnectionManager,
    private val getOfferInfoById: GetOfferInfoById,
    private val raiseInSearch: RaiseInSearch,
    private val appBarOffsetChangeObserver: AppBarOffsetChangeObserver,
    private val getCompactOfferInfo: GetCompactOfferInfo,
    private val getTask: GetTask
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    @Volatile
    private var isVisible = false

    @Volatile
    private var expandInProgress = false

    @Volatile
    private var selectionPending = false

    @Volatile
    private var paymentFlowFinished = false

    // true, когда попап "Исполнитель выбран" уже показан; false разрешает показать его снова
    @Volatile
    private var popupAllowed = true

    // сохраняем id предложений, которые уже показаны
    private val shownCompactOfferIds = mutableSetOf<Long>()

    // Initialization completes before any subscription starts, so the collectors never run against
    // uninitialized offers state.
    init {
        launchCoroutine {
            initOffersForCreator()
            subscribeForChanges()
        }
    }

    private fun sendPushNotificationsEnableShowEvent() {
        launch {
            sendNoOffersOnboardingShowEvent(false)
        }
    }

    private fun sendRecommendationExperimentOpenTabAnalyticEvent() {
        launchCoroutine {
            createRecommendationExperimentEvent(isRecommendationsTaskPageExperimentEnabled = false)
                ?.let { event ->
                    sendAnalyticsEvent(event)
                }
        }
    }

    private fun showErrorDialog() {
        showDialog(
            request = InfoDialogRequest(
                message = resourcesManager.getString(Strings.draneZaError),
                positiveButtonText = resourcesManager.getString(Strings.errorDialogButton)
            )
        )
    }

    private fun showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded() {
        launchWithProgress {
            when (val result = getTask(initInfo.taskId)) {
                is GetTask.Result.Error, is GetTask.Result.TaskDeleted, is GetTask.Result.TaskIsPrivate -> {}
                is GetTask.Result.Success -> {
                    if (result.entity.executor != null) {
                        // A task with an executor but no offer flagged isSelected == true shows no
                        // popup. A null isSelected counts as not selected.
                        val selectedOffer = result.entity.offers.firstOrNull { it.isSelected == true }
                        // сколько дней осталось до окончания резерва
                        val reservationDaysLeft = selectedOffer?.reservation?.expirationDate
                            ?.let { date -> DateParser.parseToMillis(date) }
                            ?.let { (it - System.currentTimeMillis()).toFloat() / 1000 / 60 / 60 / 24 }
                            ?: 0f

                        if (selectedOffer != null) {
                            popupAllowed = false
                            val isSbr = selectedOffer.isSafeDeal ?: false
                            showExecutorIsChosenPopup(recommendation = reservationDaysLeft > 0f, isSbr = isSbr)
                        }
                    } else if (result.entity.dealState == TaskEntity.DealState.PAYMENT_PROCESSING) {
                        showPaymentInProcessToast()
                    }
                }
            }
            // Runs after every GetTask outcome, including error, deleted and private, so the card
            // always requests a refresh.
            emitEffect(effect = ViewAction.RequestTaskUpdate)
        }
    }

    private fun subscribeForChanges() {
        launch {
            // Every safe-deal reservation result asks the card to reload the task.
            getSbrReservationResultChannel().collect {
                emitEffect(effect = ViewAction.RequestTaskUpdate)
            }
        }
        launch {
            getTaskChangeChannel().collect {
                // Reloads immediately only when the tab is visible and the device is online.
                // Otherwise the change is only recorded in selectionPending.
                if (isVisible && connectionManager.isConnected()) {
                    onFragmentSelected()
                } else {
                    selectionPending = true
                }
            }
        }
        launch {
            pageSelectionObserver.observe().collect { isSelected ->
                notifyAboutCurrentScreenSelection(isSelected)
            }
        }
        launch {
            // Any app bar offset change hides the progress indicator.
            appBarOffsetChangeObserver.observe().collect {
                hideProgress()
            }
        }
    }

    private fun updateOnboardingShown() {
        launchCoroutine {
            userPreference.setSecondPriceOnboardingShownTime(System.currentTimeMillis())
        }
    }

    private fun draneZaByCash(offerId: Long) {
        launchCoroutine {
            val data = getOfferInfoById(offerId) as GetOfferInfoById.Result.Success
            navigate(
                request = ChooseCashExecutorRequest(
                    SourceStart.TASK_CARD,
                    offerId,
                    data.userId,
                    data.sbrEnabledForCreator,
                    data.cashDealsEnabledForCreator,
                    data.budget,
                    initInfo.taskId
                ),
                requestCode = 1
            )
        }
    }

    // True when either the creator-side or the executor-side restriction blocks a safe-deal
    // selection. In that case the warning dialog replaces the expanded offer.
    private fun isSbrOrCashDisabled(executorInfo: GetDraneZaInfo.ExecutorInfo): Boolean {
        return isSbrDisabled(executorInfo) || isCashSbrDisabled(executorInfo)
    }

    // Blocks when the executor has safe deal disabled but it is selected, regardless of cash
    // availability.
    private fun isCashSbrDisabled(executorInfo: GetDraneZaInfo.ExecutorInfo): Boolean {
        return executorInfo.executorSbrState == SbrState.DISABLED && executorInfo.isSbrSelected
    }

    // Blocks only when the creator has safe deal disabled, cash is not allowed as a fallback, and
    // safe deal is selected.
    private fun isSbrDisabled(executorInfo: GetDraneZaInfo.ExecutorInfo): Boolean {
        return executorInfo.creatorSbrState == SbrState.DISABLED
            && !executorInfo.isCashAllowed
            && executorInfo.isSbrSelected
    }

    private fun onFragmentSelected() {
        launchCoroutine {
            // The sorting experiment is loaded before the reload, so the reload can use its value.
            ComponentHolder.component.experiments
                .get(SortByDateInResponseListAndroidExperiment::class)
                .loadExperiment()
            updateOffersForCreator.reload()
            hideProgress()
            emitEffect(effect = ViewAction.OnTabSelected)
        }
    }

    // Returns null whenever the experiment flag is false. Otherwise it picks the invite event if
    // recommended executors exist, or the tab-open event if not.
    private fun createRecommendationExperimentEvent(
        isRecommendationsTaskPageExperimentEnabled: Boolean
    ): SendAnalyticsEvent.TrackingAction? {
        return if (initInfo.hasRecommendedExecutors && isRecommendationsTaskPageExperimentEnabled) {
            SendAnalyticsEvent.TrackingAction.InviteRecommendedExecutor(initInfo.taskId)
        } else if (!initInfo.hasRecommendedExecutors && isRecommendationsTaskPageExperimentEnabled) {
            SendAnalyticsEvent.TrackingAction.TaskOffersTabOpen(initInfo.taskId)
        } else {
            null
        }
    }

    private fun requestExecutorContacts(
        offerId: Long,
        source: ContactsRequestSource,
        userId: Long
    ) {
        launchWithProgress {
            when (val result = requestExecutorContactsAndReload(offerId, source)) {
                is RequestExecutorContactsAndReload.ReloadResult.Success -> {
                    // Opening chat straight away needs both the chat-button source and the feature
                    // flag. Any other combination shows the contacts dialog.
                    val isChatFeatureEnabled = source == ContactsRequestSource.ChatButton &&
                        featuringManager.isEnabled(FeatureType.TASK_CREATOR_CAN_CHAT_BEFORE_CONTACTS_REQUEST_ACCEPTED)
                    if (isChatFeatureEnabled) {
                        navigate(request = ConversationRequest(userId, ""))
                    } else {
                        val message = result.message
                        // The Call button appears only when a phone was returned. The Write button
                        // is always present.
                        val positiveButtonText =
                            if (result.phone == null) null else resourcesManager.getString(Strings.callButton)
                        val neutralButtonText = resourcesManager.getString(Strings.writeButton)

                        // The extra carries userId, phone and offerId back into onRequestResult
                        // under this request code.
                        showDialog(
                            requestCode = REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR,
                            request = InfoDialogRequest(
                                message = message,
                                extra = RequestExecutorContactsDialogExtra(userId, result.phone, offerId),
                                positiveButtonText = positiveButtonText,
                                neutralButtonText = neutralButtonText
                            )
                        )
                    }
                }

                is RequestExecutorContactsAndReload.ReloadResult.Error -> {
                    showDialog(
                        request = InfoDialogRequest(
                            message = getErrorMessage(result.error, resourcesManager),
                            positiveButtonText = resourcesManager.getString(Strings.okButton)
                        )
                    )
                }

                is RequestExecutorContactsAndReload.ReloadResult.UpdateError -> {}
            }.exhaustive
        }
    }

    private fun requestExpandOffer() {
        launchCoroutine {
            // Auto-expansion needs a preselected offer id. It is skipped once onExpandOfferClick
            // has set expandInProgress for an autoshow call, and that flag is not cleared in this
            // class.
            if (initInfo.selectedOfferId == null || expandInProgress) return@launchCoroutine

            val data = getCompactOfferInfo(initInfo.selectedOfferId) ?: return@launchCoroutine

            onExpandOfferClick(
                userId = data.userId,
                offerId = data.offerId,
                isOfferSelected = data.isOfferSelected,
                isAutoshow = true
            )
        }
    }

    private fun showPaymentInProcessToast() {
        // After markPaymentFlowFinished the toast is never shown again by this controller.
        if (!paymentFlowFinished) {
            emitEffect(effect = ViewAction.ShowCloudMessage(resourcesManager.getString(Strings.paymentInProcess)))
        }
    }

    // On error the offer is not marked as sent and nothing else happens. On success the offer is
    // marked sent even if no offers remain.
    private suspend fun sendJobOffer(offerId: Long) {
        val success = when (val result = sendJobOffer.invoke(offerId)) {
            is SendJobOffer.Result.Error -> {
                showError(result.error)
                return
            }

            is SendJobOffer.Result.Success -> result
        }
        updateOffersForCreator.setJobOfferSent(offerId, true)
        // When no offers remain, no notice is shown and the JobOfferSent analytics event is not
        // sent either.
        if (success.availableJobOffersCount <= 0) {
            hideProgress()
            return
        }
        // The remaining count picks the plural form and also fills the format argument. For
        // example, 2 gives the jobOffersLeft text for 2.
        val notice = resourcesManager.getQuantityString(
            Plurals.jobOffersLeft,
            success.availableJobOffersCount,
            success.availableJobOffersCount
        )
        updateOffersForCreator.setJobOfferNotice(offerId, notice)
        hideProgress()
        // через 3 секунды убираем уведомление об отправленном предложении
        launch {
            delay(3000L)
            updateOffersForCreator.setJobOfferNotice(offerId, null)
            hideProgress()
        }
        sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.JobOfferSent(offerId))
    }

    // Shows the "executor is selected" screen only while popupAllowed is false, then sets it back
    // to true. Each arming (setting the flag to false) therefore yields at most one navigation per
    // call sequence. Callers set popupAllowed = false immediately before calling this.
    fun showExecutorIsChosenPopup(recommendation: Boolean, isSbr: Boolean) {
        launchCoroutine {
            if (!popupAllowed) {
                popupAllowed = true
                navigate(request = ExecutorIsSelectedRequest(isSbr, recommendation))
            }
        }
    }

    // Clearing popupAllowed here arms the popup, so the next showExecutorIsChosenPopup call
    // navigates. paymentFlowFinished also suppresses any later payment-in-process toast.
    fun markPaymentFlowFinished() {
        paymentFlowFinished = true
        popupAllowed = false
    }

    fun handleNoRelevantOffersShow(totalItems: Int, lastVisible: Int) {
        launchCoroutine {
            // Treats the list end as reached when the last visible index is at least totalItems -
            // 1. For example, 10 items with index 9 visible qualifies. With 0 items any index of
            // -1 or more qualifies.
            val isLastItemVisible = lastVisible >= totalItems - 1
            if (isLastItemVisible && checkNoRelevantOffersVisible()) {
                hideProgress()
            }
        }
    }

    fun notifyAboutCurrentScreenSelection(isSelected: Boolean) {
        launchCoroutine {
            // Visibility is stored before reloading, so task-change events read the current state.
            isVisible = isSelected
            if (isSelected) {
                onFragmentSelected()
            }
        }
    }

    fun onAllBadgesClick() {
        navigate(
            request = AllBadgesRequest
        )
    }

    fun onBannerCloseClick() {
        launchWithLoader {
            setPaymentBannerHidden(initInfo.taskId)
        }
    }

    fun onCallClick(offerId: Long) {
        launchCoroutine {
            // The phone opening is reported before the phone info is fetched and the analytics are
            // sent.
            notifyExecutorPhoneWasOpenedAndSave(offerId)

            val phoneInfoResult = getExecutorPhoneInfo(offerId)

            taskOffersForCreatorAnalytics.trackCallClick(offerId, phoneInfoResult.analyticsData)
            val phone =
                phoneInfoResult.phone
            // A null or blank phone falls back to the "phone unavailable" dialog.
            if (!phone.isNullOrBlank()) {
                navigate(request = PhoneCallRequest(phone))
            } else {
                val message = resourcesManager.getString(Strings.executorPhoneUnavailable)
                val positiveButtonText = resourcesManager.getString(Strings.okButton)

                showDialog(
                    request = InfoDialogRequest(
                        message = message,
                        positiveButtonText = positiveButtonText
                    )
                )
            }
        }
    }

    fun onCompactOfferShown(offerId: Long) {
        // Each offer id is scheduled only once per controller instance. Ids stay in the set for
        // its lifetime.
        if (shownCompactOfferIds.contains(offerId)) return

        shownCompactOfferIds.add(offerId)
        launch {
            // The offer is marked viewed only after it has been shown for
            // BEFORE_LOAD_EXTENDED_OFFER_TIME (2 s). The stored time is the moment of marking.
            delay(BEFORE_LOAD_EXTENDED_OFFER_TIME)
            updateOffersForCreator.markOfferViewed(offerId, System.currentTimeMillis())
            hideProgress()
            emitEffect(effect = ViewAction.UpdateMainUi)
        }
    }

    fun onCompactRecommendedExecutorClick(
        userId: Long,
        availableToInviteRecommendedExecutors: Int,
        jobOffered: Boolean
    ) {
        launchCoroutine {
            sendAnalyticsEvent(
                SendAnalyticsEvent.TrackingAction.RecommendedExecutorOpenProfile(userId, initInfo.taskId)
            )
        }
        // Navigation does not wait for the analytics coroutine above.
        navigate(
            request = UserProfileRequest(
                userId = userId,
                source = UserProfileRequest.OpenSource.RECOMMENDED_EXECUTOR_LIST,
                taskId = initInfo.taskId,
                jobOffer = UserProfileRequest.JobOffer(availableToInviteRecommendedExecutors, jobOffered)
            )
        )
    }

    fun onExpandOfferClick(userId: Long, offerId: Long, isOfferSelected: Boolean, isAutoshow: Boolean = false) {
        launchCoroutine {
            if (isAutoshow) {
                expandInProgress = true
            }
            val executorInfo = getDraneZaInfo(offerId)
            if (isSbrOrCashDisabled(executorInfo)) {
                showDialog(
                    request = LorvaRaRequest(offerId),
                    requestCode = REQUEST_CODE_SBR_DISABLED_WARNING
                )
                return@launchCoroutine
            }
            showDialog(
                request = SyleBexRequest(
                    userId,
                    offerId,
                    isOfferSelected,
                    getExecutorAnalyticsInfo(offerId)
                ),
                requestCode = REQUEST_CODE_SHOW_EXTENDED_OFFER
            )
        }
    }

    fun onInsufficientExecutorsClick() {
        launchWithLoader {
            updateOffersForCreator.setInsufficientExecutorsVisible(false)
        }
    }

    fun onInsuranceHelpClick() {
        val title = resourcesManager.getString(Strings.insuranceHelpTitle)
        val url = NavigationConst.ConstantUrls.INSURANCE_HELP_URL.url
        navigate(request = OpenYoudoUrlRequest(url, title))
    }

    fun onItemFocused() {
        launchCoroutine {
            updateOffersForCreator.handleItemFocused()
            requestExpandOffer()
        }
    }

    fun onLoadMoreRequested() {
        launchWithLoader {
            // When nothing more can be loaded, the call does nothing. Otherwise progress is hidden
            // before finishLoadMore runs.
            if (updateOffersForCreator.canLoadMore()) {
                updateOffersForCreator.loadMore()
                hideProgress()
                updateOffersForCreator.finishLoadMore()
            }
        }
    }

    fun onNoRelevantOffersClick() {
        launchWithProgress {
            sendAnalyticsEvent(
                SendAnalyticsEvent.TrackingAction.NoRelevantOffersButtonClick(initInfo.taskId)
            )

            // The analytics click event is sent before raising the task in search, so it is
            // recorded even if the raise fails.
            when (val result = raiseInSearch(initInfo.taskId)) {
                is RaiseInSearch.Result.Error -> {
                    showError(result.error)
                }

                RaiseInSearch.Result.Success -> {
                    showDialog(request = NoRelevantOffersSuccessRequest)
                    emitEffect(effect = ViewAction.RequestTaskUpdate)
                }
            }.exhaustive
        }
    }

    fun onNotificationsDisabledTextClick() {
        launch {
            sendAnalyticsEvent(
                SendAnalyticsEvent.TrackingAction.NoOffersEnablePushClick(
                    PushNotificationsEnableTapEvent.Location.TASK_PROFILE
                )
            )
        }
        navigate(request = AppSettingsRequest.Notifications)
    }

    fun onReceiptAttentionCloseClick() {
        launchWithLoader {
            updateOffersForCreator.setReceiptAttentionVisible(false)
        }
    }

    fun onReceiptHelpClick() {
        navigate(request = OpenYoudoUrlRequest(NavigationConst.ConstantUrls.RECEIPT_HELP_URL.url))
    }

    fun onUserProfileClick(userId: Long) {
        navigate(request = UserProfileRequest(userId = userId, taskId = initInfo.taskId))
    }

    fun onRecommendedExecutorShown(offerId: Long) {
        launchCoroutine {
            sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.ShowRecommendedExecutor(offerId))
        }
    }

    fun onSbrHelpClick() {
        navigate(
            request = WebViewRequest(
                "",
                NavigationConst.ConstantUrls.SBR_HELP_URL.url
            )
        )
    }

    fun onSecondPriceOnboardingClick() {
        launchCoroutine {
            updateOnboardingShown()

            sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.SecondPriceOnboardingClosed)
        }
    }

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            // Request code 1 is used by draneZaByCash.
            1 -> when (requestResult) {
                is ChooseCashExecutorResult.Success -> {
                    // Arms the popup so the following showExecutorIsChosenPopup call actually
                    // shows it.
                    popupAllowed = false
                    showExecutorIsChosenPopup(requestResult.isRecommended, isSbr = false)
                    hideProgress()
                }

                is ChooseCashExecutorResult.Error -> showErrorDialog()
                else -> {}
            }

            // The payload is forwarded as an ActivityRequest under request code 3. Its result is
            // then handled in the branch for 3 below.
            2 -> {
                if (requestResult is InfoDialogResult &&
                    requestResult.action == InfoDialogResult.Action.PositivePressed
                ) {
                    navigate(
                        request = payload as ActivityRequest,
                        requestCode = 3
                    )
                }
            }

            4 -> emitEffect(effect = ViewAction.RequestTaskUpdate)

            5 -> emitEffect(effect = ViewAction.RequestTaskUpdate)

            3 -> when (requestResult) {
                is ChooseSbrExecutorResult.Success -> {
                    showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded()
                }

                is ChooseSbrExecutorResult.Error -> showErrorDialog()

                else -> {}
            }

            8 -> when (requestResult) {
                is DraneZaViaVariantsPaymentResult.WithProtectionScreenClose -> {
                    showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded()
                }

                is DraneZaViaVariantsPaymentResult.DirectlyScreenClose ->
                    draneZaByCash(requestResult.offerId)

                else -> {}
            }

            REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR -> {
                if (requestResult is InfoDialogResult) {
                    // Only the contacts dialog uses this request code, and it always sets this
                    // extra type.
                    val extra = requestResult.extra as RequestExecutorContactsDialogExtra
                    when (requestResult.action) {
                        is InfoDialogResult.Action.NeutralPressed -> {
                            launchCoroutine {
                                sendChatOpened(extra.offerId)
                                navigate(request = ConversationRequest(extra.userId, ""))
                            }
                        }

                        is InfoDialogResult.Action.PositivePressed -> {
                            launchCoroutine {
                                notifyExecutorPhoneWasOpened(extra.offerId)
                                navigate(
                                    request = PhoneCallRequest(extra.phone)
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            REQUEST_CODE_SHOW_EXTENDED_OFFER -> {
                if (requestResult is SyleBexResult) {
                    when (requestResult) {
                        is SyleBexResult.NeedRequestContacts -> {
                            // This nested launch only starts requestExecutorContacts, which runs
                            // its own progress coroutine.
                            launchCoroutine {
                                requestExecutorContacts(
                                    requestResult.offerId,
                                    requestResult.source,
                                    requestResult.userId
                                )
                            }
                        }

                        is SyleBexResult.ReloadTaskCard -> {
                            emitEffect(effect = ViewAction.RequestTaskUpdate)
                        }

                        is SyleBexResult.ShowSbrMoneyReservationDialog -> {
                            showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded()
                        }

                        is SyleBexResult.ShowSelectedByCashDialog -> {
                            // Arms the popup so the following showExecutorIsChosenPopup call
                            // actually shows it.
                            popupAllowed = false
                            showExecutorIsChosenPopup(requestResult.isRecommended, false)
                            // делаем запрос на задание, чтобы обновить данные
                            emitEffect(effect = ViewAction.RequestTaskUpdate)
                        }

                        is SyleBexResult.ExecutorSelectedByCash -> {
                            draneZaByCash(offerId = requestResult.offerId)
                        }
                    }.exhaustive
                }
            }

            REQUEST_CODE_SBR_DISABLED_WARNING -> {
                when (requestResult) {
                    is LorvaRaResult.Success -> emitEffect(effect = ViewAction.RequestTaskUpdate) // перезапросить таск
                    is LorvaRaResult.Error -> showErrorDialog()
                    else -> {}
                }
            }

            REQUEST_CODE_SHOW_PAYMENT_IN_PROCESS_POPUP -> {
                if (requestResult is InfoDialogResult &&
                    requestResult.action == InfoDialogResult.Action.PositivePressed
                ) {
                    // Confirming the payment-in-process popup ends the payment flow and arms the
                    // selected-executor popup.
                    markPaymentFlowFinished()
                    hideProgress()
                }
            }

            else -> {

            }
        }
    }

    fun onSecondPriceOnboardingShown() {
        launchCoroutine {
            sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.SecondPriceOnboardingShown)
        }
    }

    fun onSendJobOfferClick(offerId: Long) {
        launchCoroutine {
            when (val info = getSendJobOfferInfo(offerId)) {
                is GetSendJobOfferInfo.OfferInfoResult.Empty -> return@launchCoroutine
                is GetSendJobOfferInfo.OfferInfoResult.Success -> {

                    // A repeat tap on an offer already sent is ignored without any notice.
                    if (info.isJobOfferSent) return@launchCoroutine // значит что предложения было отправлена

                    // With 0 offers available nothing is sent. A "no job offers" notice is shown
                    // on the offer for 3 s instead.
                    if (info.availableJobOffersCount > 0) {
                        sendJobOffer(offerId)
                    } else {
                        val message = resourcesManager.getString(Strings.noJobOffersAvailable)
                        updateOffersForCreator.setJobOfferNotice(offerId, message)
                        hideProgress()
                        launch {
                            delay(3000L)
                            updateOffersForCreator.setJobOfferNotice(offerId, null)
                            hideProgress()
                        }
                    }
                }
            }
        }
    }

    fun onUnselectedOffersChangeSortClick() {
        launchCoroutine {
            val currentSortingOrder = getCurrentSortingOrder()
            // Each item is (sorting id, title, checked). At most one item is checked, and none if
            // the current order matches none of the three.
            val sortingItems = listOf(
                ViewAction.ShowChangeSortingOrderDialog.Item(
                    UnselectedOffersSortingOrder.BY_RATING.id,
                    resourcesManager.getString(Strings.sortByRating),
                    currentSortingOrder == UnselectedOffersSortingOrder.BY_RATING
                ),
                ViewAction.ShowChangeSortingOrderDialog.Item(
                    UnselectedOffersSortingOrder.BY_REVIEW.id,
                    resourcesManager.getString(Strings.sortByReview),
                    currentSortingOrder == UnselectedOffersSortingOrder.BY_REVIEW
                ),
                ViewAction.ShowChangeSortingOrderDialog.Item(
                    UnselectedOffersSortingOrder.BY_ADD_DATE.id,
                    resourcesManager.getString(Strings.sortByAddDate),
                    currentSortingOrder == UnselectedOffersSortingOrder.BY_ADD_DATE
                )
            )
            emitEffect(
                effect = ViewAction.ShowChangeSortingOrderDialog(sortingItems)
            )
        }
    }

    fun onUnselectedOffersSortingSelected(sortingId: Int) {
        launchWithLoader {
            updateOffersForCreator.changeSortingOrder(sortingId)
            hideProgress()
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchWithLoader {
            // Both calls launch their own coroutines, so the loader covers only starting them, not
            // the events themselves.
            sendRecommendationExperimentOpenTabAnalyticEvent()
            sendPushNotificationsEnableShowEvent()
        }
    }

    fun onUnselectedOffersVisibilitySwitchClick() {
        launchWithLoader {
            updateOffersForCreator.switchUnselectedOffersVisibility()
        }
    }

    fun openExternalBrowser(url: String) {
        navigate(request = OpenExternalBrowserRequest(url))
    }

    fun onWriteClick(userId: Long, offerId: Long) {
        launchCoroutine {
            taskOffersForCreatorAnalytics.trackWriteClick(offerId, userId)
            navigate(request = ConversationRequest(userId, ""))
        }
    }

    // Serializable so it can travel inside the dialog request and come back in
    // InfoDialogResult.extra.
    private data class RequestExecutorContactsDialogExtra(
        val userId: Long,
        val phone: String?,
        val offerId: Long
    ) : Serializable

    companion object {
        /**
         * Literal request codes 1, 2, 3, 4, 5 and 8 are also used in onRequestResult. New
         * constants must not reuse any of them.
         */
        const val REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR = 6
        const val REQUEST_CODE_SHOW_EXTENDED_OFFER = 7
        const val REQUEST_CODE_SBR_DISABLED_WARNING = 9
        const val REQUEST_CODE_SHOW_PAYMENT_IN_PROCESS_POPUP = 10

        /**
         * Delay in milliseconds before a shown compact offer is marked as viewed.
         */
        private const val BEFORE_LOAD_EXTENDED_OFFER_TIME = 2000L
    }
}
