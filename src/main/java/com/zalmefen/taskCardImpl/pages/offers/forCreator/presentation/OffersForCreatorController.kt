/*
 * Runs the task creator's offers tab. It loads offers once through InitOffersForCreator, then
 * keeps them current by reacting to SBR reservation results, task-state changes, page selection
 * and app bar scrolling. User actions either change state held by UpdateOffersForCreator and
 * re-render with updateUi, or open a screen or dialog under a request code whose result comes back
 * through onNavigationResult. Executor selection, by cash or SBR, ends in the executor-chosen
 * popup or a payment-in-process toast. The popupAllowed and paymentFlowFinished flags gate those
 * two, and @Volatile flags are shared by the coroutines that run these handlers.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import app.di2.AppComponent
import app.features2.PluralResources
import app.features2.StringResources
import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.taskcard.state.ScrollOffsetStore
import app.util.DateTimeUtils2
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
import com.zalmefen.featuring.FeatureType
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCard.LorvaRaResult
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest
import com.zalmefen.taskCardImpl.features.noRelevantOffersSuccessDialog.NoRelevantOffersSuccessRequest
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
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
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendJobOffer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendNoOffersOnboardingShowEvent
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SetPaymentBannerHidden
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.UpdateOffersForCreator
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.types.SbrState
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest
import errors2.NetworkErrorMapper
import featuring.FeaturingManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import jalnoRex.JalnoRexTracker
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class OffersForCreatorController (
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    internal val initInfo: InitInfo,
    private val userPreference: AppSettings,
    private val taskOffersForCreatorAnalytics: JalnoRexTracker,
    private val getSbrReservationResultChannel: GetSbrReservationResultChannel,
    private val getTaskChangeChannel: ObserveTaskStateInteractor,
    private val initOffersForCreator: InitOffersForCreator,
    internal val updateOffersForCreator: UpdateOffersForCreator,
    private val notifyExecutorPhoneWasOpenedAndSave: NotifyExecutorPhoneWasOpenedAndSave,
    private val getExecutorPhoneInfo: GetExecutorPhoneInfo,
    private val getExecutorAnalyticsInfo: GetExecutorAnalyticsInfo,
    private val getCurrentSortingOrder: GetCurrentSortingOrder,
    private val getDraneZaInfo: GetDraneZaInfo,
    private val getSendJobOfferInfo: GetSendJobOfferInfo,
    private val sendJobOffer: SendJobOffer,
    internal val sendAnalyticsEvent: SendAnalyticsEvent,
    private val requestExecutorContactsAndReload: RequestExecutorContactsAndReload,
    private val featuringManager: FeaturingManager,
    private val pageSelectionObserver: PageSelectionObserver,
    private val sendNoOffersOnboardingShowEvent: SendNoOffersOnboardingShowEvent,
    private val setPaymentBannerHidden: SetPaymentBannerHidden,
    internal val checkNoRelevantOffersVisible: CheckNoRelevantOffersVisible,
    private val sendChatOpened: NotifyChatOpenedInteractor,
    private val notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
    private val connectionManager: NetworkConnectivityChecker,
    private val getOfferInfoById: GetOfferInfoById,
    private val raiseInSearch: RaiseInSearch,
    private val appBarOffsetChangeObserver: ScrollOffsetStore,
    private val getCompactOfferInfo: GetCompactOfferInfo,
    private val getTask: GetTask
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    // Written by notifyAboutCurrentScreenSelection and read by the task-state collector. The
    // collector uses it to choose between reloading now and only setting selectionPending.
    @Volatile
    internal var isVisible = false

    // Set to true only when onExpandOfferClick runs with isAutoshow. Nothing in this class resets
    // it, so once an autoshow has started, requestExpandOffer returns early on later calls.
    @Volatile
    private var expandInProgress = false

    // Set to true when a task-state change arrives while the tab is hidden or the device is
    // offline, so the reload that change would trigger is not run at that moment.
    @Volatile
    internal var selectionPending = false

    // Once markPaymentFlowFinished sets it, showPaymentInProcessToast emits nothing. No code in
    // this class sets it back to false.
    @Volatile
    private var paymentFlowFinished = false

    // true, когда попап "Исполнитель выбран" уже показан; false разрешает показать его снова
    @Volatile
    private var popupAllowed = true

    // сохраняем id предложений, которые уже показаны
    private val shownCompactOfferIds = mutableSetOf<Long>()

    // The subscriptions start only after initOffersForCreator.execute returns, so no reservation,
    // task-state, page or scroll event is handled before the first load has finished.
    init {
        launchCoroutine {
            initOffersForCreator.execute()
            subscribeForChanges()
        }
    }

    // Runs in its own coroutine, so a caller such as onViewConnected does not wait for this event
    // to be sent.
    private fun sendPushNotificationsEnableShowEvent() {
        launch {
            sendNoOffersOnboardingShowEvent.execute(false)
        }
    }

    // Builds the event with the experiment flag set to false. With that flag,
    // createRecommendationExperimentEvent returns null and the let block is skipped.
    private fun sendRecommendationExperimentOpenTabAnalyticEvent() {
        launchCoroutine {
            createRecommendationExperimentEvent(isRecommendationsTaskPageExperimentEnabled = false)
                ?.let { event ->
                    sendAnalyticsEvent(event)
                }
        }
    }

    // Shared error dialog for failed selection results. It is used for
    // ChooseCashExecutorResult.Error, ChooseSbrExecutorResult.Error and LorvaRaResult.Error.
    private fun showErrorDialog() {
        requestDialog(
            request = InfoDialogRequest(
                message = resourcesManager.getString(StringResources.draneZaError),
                positiveButtonLabel = resourcesManager.getString(StringResources.errorDialogButton)
            )
        )
    }

    // Fetches the task fresh to decide what follows a selection or payment screen. An error, a
    // deleted task or a private task shows nothing. In every case the task-update effect at the
    // end is still emitted.
    private fun showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded() {
        launchTaskWithProgress {
            when (val result = getTask.execute(initInfo.taskId)) {
                is GetTask.Result.Error, is GetTask.Result.TaskDeleted, is GetTask.Result.TaskIsPrivate -> {}
                is GetTask.Result.Success -> {
                    // If an executor is set, look for the selected offer and show the popup. If no
                    // executor is set, a task in PAYMENT_PROCESSING only gets the toast.
                    if (result.entity.executor != null) {
                        // A task with an executor but no offer flagged isExecutor == true shows no
                        // popup. A null isExecutor counts as not selected.
                        val selectedOffer = result.entity.offers.firstOrNull { it.isExecutor == true }
                        // сколько дней осталось до окончания страховки исполнителя
                        val reservationDaysLeft = selectedOffer?.creator?.insuranceExpirationDate
                            ?.let { date -> DateTimeUtils2.parseDigitsToLong(date) }
                            ?.let { (it - System.currentTimeMillis()).toFloat() / 1000 / 60 / 60 / 24 }
                            ?: 0f

                        // Setting popupAllowed to false arms showExecutorIsChosenPopup for exactly
                        // one navigation. The recommendation flag depends on the computed
                        // insurance time. An expiry 36 hours ahead gives (129600000 ms)/86400000 =
                        // 1.5, so the flag is true. A past date gives a negative value and false.
                        // A missing date falls back to 0f, which also gives false.
                        if (selectedOffer != null) {
                            popupAllowed = false
                            val isSbr = selectedOffer.isSbr ?: false
                            showExecutorIsChosenPopup(recommendation = reservationDaysLeft > 0f, isSbr = isSbr)
                        }
                    } else if (result.entity.dealState == TaskEntity.DealState.PAYMENT_PROCESSING) {
                        showPaymentInProcessToast()
                    }
                }
            }
            // Emitted after the when block, so the view asks for a task refresh whatever getTask
            // returned.
            emitEffect(effect = ViewAction.RequestTaskUpdate)
        }
    }

    // Starts four independent collectors in the controller's scope. Each one runs for as long as
    // its flow keeps emitting.
    private fun subscribeForChanges() {
        launch {
            // Any reservation result only triggers a task refresh; the emitted value itself is not
            // read.
            getSbrReservationResultChannel.execute().collect {
                emitEffect(effect = ViewAction.RequestTaskUpdate)
            }
        }
        launch {
            // On a task change, the offers reload at once only when the tab is visible and the
            // network is connected. Otherwise the change is recorded in selectionPending.
            getTaskChangeChannel.observeTaskState().collect {
                if (isVisible && connectionManager.isConnected()) {
                    onFragmentSelected()
                } else {
                    selectionPending = true
                }
            }
        }
        launch {
            // Feeds every page switch into notifyAboutCurrentScreenSelection. It passes true only
            // for the OFFERS page, so switching away stores isVisible = false.
            pageSelectionObserver.pageSelectionFlow.collect { page ->
                notifyAboutCurrentScreenSelection(page == PageSelectionObserver.PageType.OFFERS)
            }
        }
        launch {
            // Every app bar offset emission re-renders the UI; the offset value itself is not read
            // here.
            appBarOffsetChangeObserver.offset.collect {
                updateUi()
            }
        }
    }

    // Stores the current time in lastUpdate inside its own coroutine. onSecondPriceOnboardingClick
    // therefore does not wait for this write.
    private fun updateOnboardingShown() {
        launchCoroutine {
            userPreference.lastUpdate = System.currentTimeMillis()
        }
    }

    // Looks up the offer's price, actual date, version and owner, then opens the cash selection
    // screen. It uses request code 1, so the outcome is handled by the 1 branch of
    // onNavigationResult.
    private fun draneZaByCash(offerId: Long) {
        launchCoroutine {
            val data = getOfferInfoById.execute(offerId) as GetOfferInfoById.Result.Success
            navigate(
                request = ChooseCashExecutorRequest(
                    SourceStart.TASK_CARD,
                    offerId,
                    data.price,
                    data.dateActual,
                    data.offerVersion,
                    data.userId,
                    initInfo.taskId
                ),
                requestCode = 1
            )
        }
    }

    // True when either check holds. In that case onExpandOfferClick shows the LorvaRa warning
    // screen instead of the extended offer.
    private fun isSbrOrCashDisabled(executorInfo: GetDraneZaInfo.Result): Boolean {
        return isSbrDisabled(executorInfo) || isCashSbrDisabled(executorInfo)
    }

    // Example: an SBR offer (isOfferSbr true) whose offerSbrState is DISABLED returns true. The
    // same state on a non-SBR offer returns false.
    private fun isCashSbrDisabled(executorInfo: GetDraneZaInfo.Result): Boolean {
        return executorInfo.offerSbrState == SbrState.DISABLED && executorInfo.isOfferSbr
    }

    // All three conditions must hold. Example: currentSbrState DISABLED, isAgreeCalreRen false and
    // isOfferSbr true gives true. If isAgreeCalreRen is true, the result is false.
    private fun isSbrDisabled(executorInfo: GetDraneZaInfo.Result): Boolean {
        return executorInfo.currentSbrState == SbrState.DISABLED
            && !executorInfo.isAgreeCalreRen
            && executorInfo.isOfferSbr
    }

    // Called from the task-state collector and from notifyAboutCurrentScreenSelection. The
    // experiment result is not used; only the call with sendAnalytics = true is made. The order
    // matters: offers reload, the UI is rebuilt from the new data, and only then does the view get
    // OnTabSelected.
    internal fun onFragmentSelected() {
        launchCoroutine {
            AppComponent.get().experimentsInteractor
                .getExperiment(SortByDateInResponseListAndroidExperiment::class)
                .isEnabled(sendAnalytics = true)
            updateOffersForCreator.reloadOffersForCreator()
            updateUi()
            emitEffect(effect = ViewAction.OnTabSelected)
        }
    }

    // Maps two flags to an event. The experiment on and opened from recommendations gives
    // InviteRecommendedExecutor. The experiment on and not opened from recommendations gives
    // TaskOffersTabOpen. The experiment off gives null, whatever the other flag is.
    private fun createRecommendationExperimentEvent(
        isRecommendationsTaskPageExperimentEnabled: Boolean
    ): SendAnalyticsEvent.TrackingAction? {
        return if (initInfo.isOpenedFromRecommendations && isRecommendationsTaskPageExperimentEnabled) {
            SendAnalyticsEvent.TrackingAction.InviteRecommendedExecutor(initInfo.taskId)
        } else if (!initInfo.isOpenedFromRecommendations && isRecommendationsTaskPageExperimentEnabled) {
            SendAnalyticsEvent.TrackingAction.TaskOffersTabOpen(initInfo.taskId)
        } else {
            null
        }
    }

    // Requests the executor's contacts and reloads offers. On success there are two outcomes. When
    // the request came from the chat button and the early-chat feature is enabled, the chat opens
    // directly. Otherwise a dialog with the returned message appears. UpdateError shows nothing.
    internal fun requestExecutorContacts(
        offerId: Long,
        source: ContactsRequestSource,
        userId: Long
    ) {
        launchTaskWithProgress {
            when (val result = requestExecutorContactsAndReload.execute(offerId, source)) {
                is RequestExecutorContactsAndReload.ReloadResult.Success -> {
                    val isChatFeatureEnabled = source == ContactsRequestSource.ChatButton &&
                        featuringManager.isEnabled(FeatureType.TASK_CREATOR_CAN_CHAT_BEFORE_CONTACTS_REQUEST_ACCEPTED)
                    if (isChatFeatureEnabled) {
                        navigate(request = ConversationRequest(userId, ""))
                    } else {
                        val message = result.message
                        // The Call button is added only when a phone number came back. This is why
                        // a PositivePressed result for REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR always
                        // has a phone in its extra.
                        val positiveButtonText =
                            if (result.phone == null) null else resourcesManager.getString(StringResources.callButton)
                        val neutralButtonText = resourcesManager.getString(StringResources.writeButton)

                        // The extra carries userId, phone and offerId through the dialog. The
                        // REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR branch of onNavigationResult reads
                        // them back to start the chat or the call.
                        requestDialog(
                            requestCode = REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR,
                            request = InfoDialogRequest(
                                message = message,
                                extraSerializable = RequestExecutorContactsDialogExtra(userId, result.phone, offerId),
                                positiveButtonLabel = positiveButtonText,
                                neutralButtonLabel = neutralButtonText
                            )
                        )
                    }
                }

                is RequestExecutorContactsAndReload.ReloadResult.Error -> {
                    requestDialog(
                        request = InfoDialogRequest(
                            message = NetworkErrorMapper.map(result.networkError, resourcesManager),
                            positiveButtonLabel = resourcesManager.getString(StringResources.okButton)
                        )
                    )
                }

                is RequestExecutorContactsAndReload.ReloadResult.UpdateError -> {}
            }.exhaustive
        }
    }

    // Auto-expands the offer the card was opened with. It does nothing when there is no focused
    // offer, when an autoshow has already begun, or when getCompactOfferInfo returns null.
    private fun requestExpandOffer() {
        launchCoroutine {
            val focusedOfferId = initInfo.focusedOfferId
            if (focusedOfferId == null || expandInProgress) return@launchCoroutine

            val data = getCompactOfferInfo.execute(focusedOfferId) ?: return@launchCoroutine

            // Passing isAutoshow = true makes onExpandOfferClick set expandInProgress, which
            // blocks repeated auto-expansion.
            onExpandOfferClick(
                userId = data.userId,
                offerId = data.offerId,
                isOfferSelected = data.isSelected,
                isAutoshow = true
            )
        }
    }

    // After markPaymentFlowFinished, calls to this method show no toast.
    private fun showPaymentInProcessToast() {
        if (!paymentFlowFinished) {
            emitEffect(effect = ViewAction.ShowCloudMessage(resourcesManager.getString(StringResources.paymentInProcess)))
        }
    }

    // Inside this method, sendJobOffer.execute resolves to the injected interactor, not to this
    // method that shares its name. On a network error, the error is shown and no state changes. On
    // success, the offer is marked as offered before the remaining count is checked.
    private suspend fun sendJobOffer(offerId: Long) {
        val success = when (val result = sendJobOffer.execute(offerId)) {
            is SendJobOffer.Result2.Error -> {
                showError(result.networkError)
                return
            }

            is SendJobOffer.Result2.Success -> result
        }
        updateOffersForCreator.setRecommendedExecutorJobOffered(offerId, true)
        // With zero or fewer offers left, there is no notice to show, so the method only
        // re-renders.
        if (success.remainingJobOffers <= 0) {
            updateUi()
            return
        }
        // The count is passed both as the plural quantity and as the format argument. For 2
        // remaining offers, the plural form for 2 is chosen and filled in with 2.
        val notice = resourcesManager.getQuantityString2(
            PluralResources.jobOffersLeft,
            success.remainingJobOffers,
            success.remainingJobOffers
        )
        updateOffersForCreator.setRecommendedExecutorSendJobMessage(offerId, notice)
        updateUi()
        // через 3 секунды убираем уведомление об отправленном предложении
        launch {
            delay(3000L)
            updateOffersForCreator.setRecommendedExecutorSendJobMessage(offerId, null)
            updateUi()
        }
        sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.InviteRecommendedExecutor(offerId))
    }

    // Navigates only while popupAllowed is false and flips it to true on the way. Each time a
    // caller sets the flag to false, at most one popup opens.
    fun showExecutorIsChosenPopup(recommendation: Boolean, isSbr: Boolean) {
        launchCoroutine {
            if (!popupAllowed) {
                popupAllowed = true
                navigate(request = ExecutorIsSelectedRequest(isSbr, recommendation))
            }
        }
    }

    // Besides suppressing the payment toast, this arms popupAllowed so the next
    // showExecutorIsChosenPopup call may navigate.
    fun markPaymentFlowFinished() {
        paymentFlowFinished = true
        popupAllowed = false
    }

    // Treats the list end as reached when lastVisible is the last index. With totalItems 10 this
    // means lastVisible 9. With totalItems 0, a lastVisible of -1 also passes. The UI re-renders
    // only when checkNoRelevantOffersVisible reports true.
    fun handleNoRelevantOffersShow(totalItems: Int, lastVisible: Int) {
        launchCoroutine {
            val isLastItemVisible = lastVisible >= totalItems - 1
            if (isLastItemVisible && checkNoRelevantOffersVisible.execute()) {
                updateUi()
            }
        }
    }

    // Selecting the tab stores isVisible and reloads through onFragmentSelected. Deselecting only
    // stores false.
    fun notifyAboutCurrentScreenSelection(isSelected: Boolean) {
        launchCoroutine {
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

    // Hides the payment banner for this task through SetPaymentBannerHidden.
    fun onBannerCloseClick() {
        launchTaskAndUpdate {
            setPaymentBannerHidden.execute(initInfo.taskId)
        }
    }

    // Records that the phone was opened before reading the phone info. The tap is tracked whether
    // or not a number exists. A null or blank number opens an "unavailable" dialog instead of the
    // dialer.
    fun onCallClick(offerId: Long) {
        launchCoroutine {
            notifyExecutorPhoneWasOpenedAndSave.execute(offerId)

            val phoneInfoResult = getExecutorPhoneInfo.execute(offerId)

            taskOffersForCreatorAnalytics.trackTapPhone(offerId, phoneInfoResult.executorId)
            val phone =
                phoneInfoResult.phoneNumber
            if (!phone.isNullOrBlank()) {
                navigate(request = PhoneCallRequest(phone))
            } else {
                val message = resourcesManager.getString(StringResources.executorPhoneUnavailable)
                val positiveButtonText = resourcesManager.getString(StringResources.okButton)

                requestDialog(
                    request = InfoDialogRequest(
                        message = message,
                        positiveButtonLabel = positiveButtonText
                    )
                )
            }
        }
    }

    // The set keeps this to once per offer id for the life of the controller. After
    // BEFORE_LOAD_EXTENDED_OFFER_TIME (2000 ms), the offer's viewed date is stored. Then this tab
    // re-renders and the main UI is asked to update.
    fun onCompactOfferShown(offerId: Long) {
        if (shownCompactOfferIds.contains(offerId)) return

        shownCompactOfferIds.add(offerId)
        launch {
            delay(BEFORE_LOAD_EXTENDED_OFFER_TIME)
            updateOffersForCreator.setUnselectedOfferViewedDate(offerId, System.currentTimeMillis())
            updateUi()
            emitEffect(effect = ViewAction.UpdateMainUi)
        }
    }

    // The profile-open analytics runs in its own coroutine, so navigation to the profile does not
    // wait for it. The invite count and jobOffered state go with the request.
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
        navigate(
            request = UserProfileRequest(
                id = userId,
                openSource = UserProfileRequest.OpenSource.RECOMMENDED_EXECUTOR_LIST,
                taskId = initInfo.taskId,
                jobOffer = UserProfileRequest.JobOffer(availableToInviteRecommendedExecutors, jobOffered)
            )
        )
    }

    // Loads the offer's selection info first. If SBR or cash is disabled, the LorvaRa warning
    // opens with sbrEnabled true unless currentSbrState is DISABLED. Otherwise, including when the
    // info is null, the extended offer dialog opens. Each screen has its own request code for
    // onNavigationResult.
    fun onExpandOfferClick(userId: Long, offerId: Long, isOfferSelected: Boolean, isAutoshow: Boolean = false) {
        launchCoroutine {
            if (isAutoshow) {
                expandInProgress = true
            }
            val executorInfo = getDraneZaInfo.execute(offerId)
            if (executorInfo != null && isSbrOrCashDisabled(executorInfo)) {
                navigateTo(
                    request = LorvaRaRequest(
                        offerId = offerId,
                        taskId = executorInfo.taskId,
                        executorName = NameFormatter.abbreviateName(executorInfo.executorFirstName, executorInfo.executorLastName),
                        sbrEnabled = executorInfo.currentSbrState != SbrState.DISABLED
                    ),
                    requestCode = REQUEST_CODE_SBR_DISABLED_WARNING
                )
                return@launchCoroutine
            }
            requestDialog(
                request = SyleBexRequest(
                    offerId = offerId,
                    userId = userId,
                    taskId = initInfo.taskId,
                    isOpenedFromRecommendations = initInfo.isOpenedFromRecommendations,
                    recommendationType = initInfo.recommendationType,
                    previousTaskId = initInfo.previousTaskId,
                    isOfferSelected = isOfferSelected
                ),
                requestCode = REQUEST_CODE_SHOW_EXTENDED_OFFER
            )
        }
    }

    // Stores false for the insufficient-executors notice.
    fun onInsufficientExecutorsClick() {
        launchTaskAndUpdate {
            updateOffersForCreator.setShowInsufficientExecutors(false)
        }
    }

    fun onInsuranceHelpClick() {
        val title = resourcesManager.getString(StringResources.insuranceHelpTitle)
        val url = NavigationConst.ConstantUrls.INSURANCE_HELP_URL.url
        navigate(request = OpenYoudoUrlRequest(url, title))
    }

    // Marks the list as already scrolled, then tries the focused-offer auto-expand. That
    // auto-expand runs in its own coroutine.
    fun onItemFocused() {
        launchCoroutine {
            updateOffersForCreator.setAlreadyScrolled()
            requestExpandOffer()
        }
    }

    // Loads the next page of recommended offers only when UpdateOffersForCreator says one is due.
    // The loading state is set and rendered before the load starts, so it is visible while the
    // load runs.
    fun onLoadMoreRequested() {
        launchTaskAndUpdate {
            if (updateOffersForCreator.isNextRecommendationOffersShouldBeLoaded()) {
                updateOffersForCreator.setNextRecommendationOffersLoadingState()
                updateUi()
                updateOffersForCreator.loadNextRecommendedOffers()
            }
        }
    }

    // Sends the click analytics before raising the task in search. On success, a confirmation
    // dialog opens and a task refresh is requested. On failure, the network error is shown.
    fun onNoRelevantOffersClick() {
        launchTaskWithProgress {
            sendAnalyticsEvent(
                SendAnalyticsEvent.TrackingAction.NoRelevantOffersButtonClick(initInfo.taskId)
            )

            when (val result = raiseInSearch.execute(initInfo.taskId)) {
                is RaiseInSearch.Result.Error -> {
                    showError(result.networkError)
                }

                RaiseInSearch.Result.Success -> {
                    requestDialog(request = NoRelevantOffersSuccessRequest)
                    emitEffect(effect = ViewAction.RequestTaskUpdate)
                }
            }.exhaustive
        }
    }

    // Analytics runs in a separate coroutine while the notification settings screen opens right
    // away.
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

    // Stores false for the receipt attention notice.
    fun onReceiptAttentionCloseClick() {
        launchTaskAndUpdate {
            updateOffersForCreator.setShowReceiptAttention(false)
        }
    }

    fun onReceiptHelpClick() {
        navigate(request = OpenYoudoUrlRequest(NavigationConst.ConstantUrls.RECEIPT_HELP_URL.url))
    }

    fun onUserProfileClick(userId: Long) {
        navigate(request = UserProfileRequest(id = userId, taskId = initInfo.taskId))
    }

    fun onRecommendedExecutorShown(offerId: Long) {
        launchCoroutine {
            sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.ShowRecommendedExecutor(offerId))
        }
    }

    // Opens the SBR help page in the in-app web view.
    fun onSbrHelpClick() {
        navigate(
            request = WebViewRequest(
                "",
                NavigationConst.ConstantUrls.SBR_HELP_URL.url
            )
        )
    }

    // Both steps start without waiting on each other, because updateOnboardingShown launches its
    // own coroutine.
    fun onSecondPriceOnboardingClick() {
        launchCoroutine {
            updateOnboardingShown()

            sendAnalyticsEvent(SendAnalyticsEvent.TrackingAction.SecondPriceOnboardingClosed)
        }
    }

    // Routes screen and dialog results by request code. Literal codes 1 to 5 and 8 sit alongside
    // the named constants 6, 7, 9 and 10; all are distinct, so no branch shadows another.
    // Unmatched codes and unexpected result types are ignored.
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            // Request code 1 is used by draneZaByCash.
            1 -> when (requestResult) {
                is ChooseCashExecutorResult.Success -> {
                    // Arms popupAllowed so the next call can open the popup, with the executor's
                    // insurance flag passed as the recommendation value.
                    popupAllowed = false
                    showExecutorIsChosenPopup(requestResult.isExecutorHasInsurance, isSbr = false)
                    updateUi()
                }

                is ChooseCashExecutorResult.Error -> showErrorDialog()
                else -> {}
            }

            // On the positive button, the payload is cast to ActivityRequest and opened with
            // request code 3. Its result is handled in the 3 branch as an SBR executor selection.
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

            // Codes 4 and 5 ignore the result and only request a task refresh.
            4 -> emitEffect(effect = ViewAction.RequestTaskUpdate)

            5 -> emitEffect(effect = ViewAction.RequestTaskUpdate)

            // A successful SBR selection goes through the task re-fetch, which decides between the
            // popup and the payment toast.
            3 -> when (requestResult) {
                is ChooseSbrExecutorResult.Success -> {
                    showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded()
                }

                is ChooseSbrExecutorResult.Error -> showErrorDialog()

                else -> {}
            }

            // Closing with protection takes the SBR path. Choosing to pay directly continues with
            // cash selection for the offer in the result, under request code 1.
            8 -> when (requestResult) {
                is DraneZaViaVariantsPaymentResult.WithProtectionScreenClose -> {
                    showExecutorIsChosenPopupOrPaymentInProcessToastIfNeeded()
                }

                is DraneZaViaVariantsPaymentResult.DirectlyScreenClose ->
                    draneZaByCash(requestResult.offerId)

                else -> {}
            }

            // The extra comes from requestExecutorContacts. The neutral (write) button reports the
            // chat as opened and starts a conversation. The positive (call) button records the
            // phone as opened and dials.
            REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR -> {
                if (requestResult is InfoDialogResult) {
                    val extra = requestResult.extraSerializable as RequestExecutorContactsDialogExtra
                    when (requestResult.action) {
                        is InfoDialogResult.Action.NeutralPressed -> {
                            launchCoroutine {
                                sendChatOpened.notifyOpened(extra.offerId)
                                navigate(request = ConversationRequest(extra.userId, ""))
                            }
                        }

                        is InfoDialogResult.Action.PositivePressed -> {
                            launchCoroutine {
                                notifyExecutorPhoneWasOpened.execute(extra.offerId)
                                navigate(
                                    request = PhoneCallRequest(extra.phone!!)
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Each extended-offer result leads to a different follow-up: a contact request, a task
            // refresh, the SBR popup/toast path, a cash-selected popup with a refresh, or the cash
            // selection screen.
            REQUEST_CODE_SHOW_EXTENDED_OFFER -> {
                if (requestResult is SyleBexResult) {
                    when (requestResult) {
                        is SyleBexResult.NeedRequestContacts -> {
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
                            // Arms the popup for this cash selection before showing it.
                            popupAllowed = false
                            showExecutorIsChosenPopup(requestResult.isExecutorHasInsurance, false)
                            // делаем запрос на задание, чтобы обновить данные
                            emitEffect(effect = ViewAction.RequestTaskUpdate)
                        }

                        is SyleBexResult.ExecutorSelectedByCash -> {
                            draneZaByCash(offerId = requestResult.offerId)
                        }
                    }.exhaustive
                }
            }

            // A successful warning result refreshes the task; an error result shows the shared
            // error dialog.
            REQUEST_CODE_SBR_DISABLED_WARNING -> {
                when (requestResult) {
                    is LorvaRaResult.Success -> emitEffect(effect = ViewAction.RequestTaskUpdate) // перезапросить таск
                    is LorvaRaResult.Error -> showErrorDialog()
                    else -> {}
                }
            }

            // Confirming the payment-in-process popup ends the payment flow. This hides further
            // payment toasts, arms the executor popup and re-renders.
            REQUEST_CODE_SHOW_PAYMENT_IN_PROCESS_POPUP -> {
                if (requestResult is InfoDialogResult &&
                    requestResult.action == InfoDialogResult.Action.PositivePressed
                ) {
                    markPaymentFlowFinished()
                    updateUi()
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

    // Exits without action when no info is found or the job offer was already sent. With invites
    // left, the offer is sent. With 0 invites available, a "no job offers" message shows under the
    // executor for 3000 ms and then clears.
    fun onSendJobOfferClick(offerId: Long) {
        launchCoroutine {
            when (val info = getSendJobOfferInfo.execute(offerId)) {
                is GetSendJobOfferInfo.OfferInfoResult.Empty -> return@launchCoroutine
                is GetSendJobOfferInfo.OfferInfoResult.Success -> {

                    if (info.jobOffered) return@launchCoroutine // значит что предложения было отправлена

                    if (info.availableToInviteRecommendedExecutors > 0) {
                        sendJobOffer(offerId)
                    } else {
                        val message = resourcesManager.getString(StringResources.noJobOffersAvailable)
                        updateOffersForCreator.setRecommendedExecutorSendJobMessage(offerId, message)
                        updateUi()
                        launch {
                            delay(3000L)
                            updateOffersForCreator.setRecommendedExecutorSendJobMessage(offerId, null)
                            updateUi()
                        }
                    }
                }
            }
        }
    }

    // Builds one dialog item for each of the three sort orders. Each item is checked when it
    // matches the current order: if the current order is BY_REVIEW, only the second item is
    // checked.
    fun onUnselectedOffersChangeSortClick() {
        launchCoroutine {
            val currentSortingOrder = getCurrentSortingOrder.execute()
            val sortingItems = listOf(
                ViewAction.ShowChangeSortingOrderDialog.Item(
                    UnselectedOffersSortingOrder.BY_RATING.id,
                    resourcesManager.getString(StringResources.sortByRating),
                    currentSortingOrder == UnselectedOffersSortingOrder.BY_RATING
                ),
                ViewAction.ShowChangeSortingOrderDialog.Item(
                    UnselectedOffersSortingOrder.BY_REVIEW.id,
                    resourcesManager.getString(StringResources.sortByReviews),
                    currentSortingOrder == UnselectedOffersSortingOrder.BY_REVIEW
                ),
                ViewAction.ShowChangeSortingOrderDialog.Item(
                    UnselectedOffersSortingOrder.BY_ADD_DATE.id,
                    resourcesManager.getString(StringResources.sortByAddDate),
                    currentSortingOrder == UnselectedOffersSortingOrder.BY_ADD_DATE
                )
            )
            emitEffect(
                effect = ViewAction.ShowChangeSortingOrderDialog(sortingItems)
            )
        }
    }

    // Maps the chosen dialog item id back to a sort order, stores it and re-renders.
    fun onUnselectedOffersSortingSelected(sortingId: Int) {
        launchTaskAndUpdate {
            updateOffersForCreator.setSortingOrder(UnselectedOffersSortingOrder.findById(sortingId))
            updateUi()
        }
    }

    // isFirstConnection is not read, so both events are sent on every view connection. Each helper
    // launches its own coroutine.
    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTaskAndUpdate {
            sendRecommendationExperimentOpenTabAnalyticEvent()
            sendPushNotificationsEnableShowEvent()
        }
    }

    // Flips the visibility of the unselected offers.
    fun onUnselectedOffersVisibilitySwitchClick() {
        launchTaskAndUpdate {
            updateOffersForCreator.toggleUnselectedOffersVisibility()
        }
    }

    fun openExternalBrowser(url: String) {
        navigate(request = OpenExternalBrowserRequest(url))
    }

    // The chat start is tracked before the conversation opens.
    fun onWriteClick(userId: Long, offerId: Long) {
        launchCoroutine {
            taskOffersForCreatorAnalytics.trackStartChat(offerId, userId)
            navigate(request = ConversationRequest(userId, ""))
        }
    }

    // Serializable so it can travel in InfoDialogRequest.extraSerializable and come back unchanged
    // in InfoDialogResult.
    private data class RequestExecutorContactsDialogExtra(
        val userId: Long,
        val phone: String?,
        val offerId: Long
    ) : Serializable

    // The named request codes must stay distinct from the literal codes 1 to 5 and 8 used in
    // onNavigationResult.
    companion object {
        const val REQUEST_CODE_SHOW_PHONE_FOR_EXECUTOR = 6
        const val REQUEST_CODE_SHOW_EXTENDED_OFFER = 7
        const val REQUEST_CODE_SBR_DISABLED_WARNING = 9
        const val REQUEST_CODE_SHOW_PAYMENT_IN_PROCESS_POPUP = 10

        /**
         * Milliseconds that onCompactOfferShown waits before storing an offer's viewed date.
         */
        private const val BEFORE_LOAD_EXTENDED_OFFER_TIME = 2000L
    }
}
