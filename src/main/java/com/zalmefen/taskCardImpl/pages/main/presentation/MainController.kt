/*
 * Runs the main page of a task card: it loads the task when the screen first connects, turns user
 * actions into navigation, dialogs and MainAction messages, and reacts to the results of screens
 * it opened. The first connection runs InitMain, redraws, then loads through LoadMain, and also
 * subscribes to task changes from pushes, each of which triggers another reload. Most click
 * handlers read the current task through GetMain and do nothing unless it returns Success. Each
 * screen or dialog is opened with a request code from the companion object. onNavigationResult
 * matches the code and result type to decide what to do, which is usually a reload. The volatile
 * finishTaskShown flag is the only mutable state the class holds.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import app.admissions.UserAdmissionsEntity
import analytics.core.EventHandler
import com.zalmefen.ixtaRo.IxtaRoRequest
import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.analytics.events.BecomeExecutorIntentEvent
import com.zalmefen.analytics.events.OpenTaskProfileEvent
import com.zalmefen.analytics.events.PushNotificationsEnableShowEvent
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.experiments.domain.experiments.TaskCloseExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTask.TaskFinishingForExecutorRequest
import com.zalmefen.pelvaLio.FinishTaskRateExecutorResult
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedResult
import com.zalmefen.pelvaLio.FinishTaskUncompletedResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRa.IxsaRaResult
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.tasks.VisitOffers
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreen.PhoneNumberResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.TaskComplaintRequest
import com.zalmefen.taskCard.interactor.SetTaskState
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskResult
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenResult
import com.zalmefen.taskCardImpl.features.noRelevantOffersSuccessDialog.NoRelevantOffersSuccessRequest
import com.zalmefen.taskCardImpl.interactors.PageActionObserver
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMain
import com.zalmefen.taskCardImpl.pages.main.interactors.GetTaskChangeFromPushChannel
import com.zalmefen.taskCardImpl.pages.main.interactors.InitMain
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadMain
import app.taskcard.state.SuspendRunner
import com.zalmefen.taskCardImpl.pages.main.interactors.ResumeOffers
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import com.zalmefen.taskCardImpl.types.BusinessStatusType
import com.zalmefen.trial.TrialRequest
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserRole
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.verificationSimplified.VerificationStartingSource
import com.zalmefen.webView.WebViewRequest
import app.di2.AppComponent
import featuring.FeaturingManager
import formatting.PriceFormatter
import app.resources.ResourceProvider
import app.ui.popup.LinkTextBalloon
import appservices.ServiceAccess.readLong
import app.taskcard.state.ScrollOffsetStore
import app.taskcard.state.CardStateSource
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource
import app.taskcard.state.RefreshTrigger
import taskCardResources.R
import app.task.entity.BudgetEntity
import taskEvents.AddOfferClickEvent
import taskEvents.CloseTaskClickEvent
import taskEvents.OfferServicesClickEvent
import app.analytics.events.OffersResumedEvent
import taskEvents.PauseOffersClickEvent
import taskEvents.ShareTaskClickEvent
import app.prefs.AppSettings
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Контроллер главной страницы карточки задания
 */
class MainController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    internal val request: TaskCardRequest,
    private val initMain: InitMain,
    private val loadMain: LoadMain,
    private val getTaskChangeFromPushChannel: GetTaskChangeFromPushChannel,
    private val getMain: GetMain,
    private val getTaskCardInfo: CardStateSource,
    internal val resourcesManager: ResourceProvider,
    private val taskObserver: RefreshTrigger,
    private val userPreference: AppSettings,
    internal val saveOffer: SaveOffer,
    private val serverUrlResolver: ServerUrlResolver,
    private val visitOffers: VisitOffers,
    private val pageSelectionObserver: PageSelectionObserver,
    private val pageActionObserver: PageActionObserver,
    private val setTaskState: SetTaskState,
    internal val analyticsManager: EventHandler,
    private val featuringManager: FeaturingManager,
    private val resumeOffers: ResumeOffers,
    private val appBarOffsetChangeObserver: ScrollOffsetStore,
    private val pushNotificationsManager: NotificationsEnabledChecker,
    private val getUserDiscounts: GetUserDiscounts,
) : BaseController2(
        defaultCoroutineContext,
        updater,
        baseControllerDependencies,
    ),
    ToggleSource,
    SuspendRunner {

    /**
     * Marked volatile because it is read inside coroutines launched by showFinishTaskIfNeeded and
     * written from onNavigationResult. The three task-finishing result branches reset it to false.
     */
    @Volatile
    private var finishTaskShown = false

    /**
     * Implements ToggleSource by doing a full non-first load, so it answers true only for LoadMain
     * Success. An Error also shows the network error, a VisibilityError silently gives false, and
     * the open-task analytics event is not sent again.
     */
    override suspend fun isEnabled(): Boolean =
        loadTaskCard()

    /**
     * Implements SuspendRunner by running the block under withProgress with a null first argument,
     * so the caller waits for the block's own result while progress is shown. The REPLY_TO_VACANCY
     * button uses it to save the offer.
     */
    override suspend fun <T> runBlock(block: suspend () -> T): T =
        withProgress(null, block)

    /**
     * Only the first connection starts loading and the push subscription. Later reconnects just
     * redraw from the state already held, which keeps a second push collector from being added.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // The order matters: initMain runs before the first updateUi, and the network load
            // comes after that redraw. The finish-task and publish-info steps run only when the
            // load succeeded.
            launchTaskAndUpdate(UpdateReason2.Initial) {
                initMain.execute()
                updateUi()
                // Passing true makes loadTaskCard send the open-task analytics event and the
                // close-experiment check, which happens only on this initial load.
                if (loadTaskCard(true)) {
                    showFinishTaskIfNeeded()
                    // Shows the publish info dialog on every first successful load of a card
                    // opened with request.isCreator set.
                    showPublishTaskInfoIfNeeded()
                }
            }
            // Collects in its own coroutine, so the initial load does not wait for it. Every item
            // from the push channel triggers reloadTaskCard with a null update reason, and
            // collection continues until that coroutine is cancelled.
            launch {
                getTaskChangeFromPushChannel.execute().collect {
                    reloadTaskCard()
                }
            }
        } else {
            // On a reconnect nothing is fetched; the UI is only rebuilt from the current state.
            updateUi()
        }
    }

    /**
     * Returns true only for LoadMain Success, which also fires taskObserver so RefreshTrigger
     * listeners learn that fresh data exists. With isFirstLoad set, it additionally sends the
     * open-task event and, for creators, queries the close experiment.
     */
    private suspend fun loadTaskCard(isFirstLoad: Boolean = false): Boolean {
        val result = loadMain.execute()
        return when (result) {
            is LoadMain.ExecuteResult.Success -> {
                taskObserver.emit()
                if (isFirstLoad) {
                    // Maps where the card was opened from to an analytics location. For example,
                    // RECOMMENDATIONS with FROM_RECOMMENDED_LIST gives RECOMMENDED_FEED, while
                    // SIMILAR and RECOMMENDED_IN_TASK_CARD both give SIMILAR_TASKS.
                    // RECOMMENDATIONS with a null type, and any opening source not listed here,
                    // give null.
                    val location = when (request.openingSource) {
                        TaskCardRequest.OpeningSource.MAIN_SCREEN ->
                            OpenTaskProfileEvent.Location.MAIN_SCREEN
                        TaskCardRequest.OpeningSource.MAIN_SCREEN_SELECT_EXECUTOR ->
                            OpenTaskProfileEvent.Location.MAIN_SCREEN_SELECT_EXECUTOR
                        TaskCardRequest.OpeningSource.TASK_BROWSER ->
                            OpenTaskProfileEvent.Location.SEARCH_FEED
                        TaskCardRequest.OpeningSource.RECOMMENDATIONS ->
                            when (request.recommendationsType) {
                                RecomTaskType.SIMILAR -> OpenTaskProfileEvent.Location.SIMILAR_TASKS
                                RecomTaskType.RECOMMENDED_IN_TASK_CARD -> OpenTaskProfileEvent.Location.SIMILAR_TASKS
                                RecomTaskType.FROM_RECOMMENDED_LIST -> OpenTaskProfileEvent.Location.RECOMMENDED_FEED
                                null -> null
                            }
                        TaskCardRequest.OpeningSource.MY_TASKS -> OpenTaskProfileEvent.Location.MY_TASKS
                        TaskCardRequest.OpeningSource.NEW_TASKS_PUSH -> OpenTaskProfileEvent.Location.NEW_TASKS_PUSH
                        TaskCardRequest.OpeningSource.JOB_OFFER_BANNER -> OpenTaskProfileEvent.Location.JOB_OFFER_BANNER
                        TaskCardRequest.OpeningSource.NOTIFICATIONS -> OpenTaskProfileEvent.Location.NOTIFICATIONS
                        TaskCardRequest.OpeningSource.BECOME_INFLUENCER_LANDING -> OpenTaskProfileEvent.Location.BECOME_INFLUENCER_LANDING
                        else -> null
                    }

                    // Sent even when the location came out null, with the task id and search UUID
                    // taken from the request.
                    analyticsManager.handleEvent(
                        OpenTaskProfileEvent(
                            request.taskId,
                            location,
                            request.searchUUID
                        )
                    )

                    // Only for a creator whose task is in PENDING_NEW_RESULTS or
                    // CLOSED_FOR_OFFERS. The experiment is asked with sendAnalytics = true, its
                    // boolean answer is not used, and onMenuClick asks the same experiment later
                    // with sendAnalytics = false.
                    if (result.isCreator && (
                            result.taskState == TaskState.PENDING_NEW_RESULTS ||
                                result.taskState == TaskState.CLOSED_FOR_OFFERS)
                    ) {
                        AppComponent.get().experimentsInteractor
                            .getExperiment(TaskCloseExperiment::class)
                            .isWithTaskClose(sendAnalytics = true)
                    }
                }

                true
            }
            is LoadMain.ExecuteResult.Error -> {
                // A network error is shown and false is returned, so the first-load dialogs in
                // notifyConnected are skipped.
                showError(result.networkError)
                false
            }
            is LoadMain.ExecuteResult.VisibilityError -> {
                // Visibility errors return false without showing anything here.
                false
            }
        }
    }

    /**
     * Builds the offer budget in one of two modes. A task with a budget and an amount of exactly
     * 0.0f uses the range budget: min is preferred over max, with the short description and the
     * price range. For example, budget min=null, max=5000 gives amount 5000. Any other task uses
     * the fixed amount truncated by toInt, so 1499.9f becomes 1499, with an empty description and
     * no range. A budget with both ends null throws IllegalArgumentException.
     */
    private fun buildOfferBudget(taskDto: TaskEntity): AddOfferRequest.OfferBudget {
        val budget = taskDto.budget
        // The amount is compared to 0.0f exactly, so any non-zero amount, however small, takes the
        // fixed-amount path even if a budget exists.
        if (budget != null && taskDto.amount == 0.0f) {
            if (budget.min == null && budget.max == null) {
                throw IllegalArgumentException("incorrect budget $budget")
            }
            return AddOfferRequest.OfferBudget(
                getBudgetAmount(budget),
                taskDto.priceDetails.couponsForPaying,
                budget.descriptionShort,
                buildPriceRange(taskDto)
            )
        }
        // The fixed path ignores the budget object entirely and passes an empty description and a
        // null price range.
        return AddOfferRequest.OfferBudget(taskDto.amount.toInt(), taskDto.priceDetails.couponsForPaying, "", null)
    }

    /**
     * Maps the analytics recommendation type onto the add-offer request's own enum one to one, and
     * keeps null as null. Because the when is an expression over an enum, a new RecomTaskType
     * constant fails to compile until it is mapped here.
     */
    private fun mapRecomTaskType(recommendationsType: RecomTaskType?): AddOfferRequest.RecomTaskType? =
        when (recommendationsType) {
            RecomTaskType.SIMILAR -> AddOfferRequest.RecomTaskType.SIMILAR
            RecomTaskType.RECOMMENDED_IN_TASK_CARD -> AddOfferRequest.RecomTaskType.RECOMMENDED_IN_TASK_CARD
            RecomTaskType.FROM_RECOMMENDED_LIST -> AddOfferRequest.RecomTaskType.FROM_RECOMMENDED_LIST
            null -> null
        }

    /**
     * Returns null when the task has no price range; otherwise it copies min and max, either of
     * which may itself be null. The safe calls remain because the property is read again and is
     * not smart-cast after the null check.
     */
    private fun buildPriceRange(taskDto: TaskEntity): AddOfferRequest.OfferPriceRangeValues? {
        if (taskDto.priceRangeValues == null) {
            return null
        }
        return AddOfferRequest.OfferPriceRangeValues(taskDto.priceRangeValues?.min, taskDto.priceRangeValues?.max)
    }

    /**
     * Prefers min over max: min 1000 with max 3000 gives 1000, and min null with max 3000 gives
     * 3000. Both null throws, although buildOfferBudget already rejects that case before calling
     * here.
     */
    private fun getBudgetAmount(budget: BudgetEntity): Int {
        budget.min?.let { return it }
        return budget.max ?: throw IllegalArgumentException("incorrect budget $budget")
    }

    /**
     * Decides whether the offer-pack sheet replaces the plain add-offer sheet. All of these must
     * hold: the post-payment tariff is enabled, priceForBid is null or non-zero, priceForContact
     * is non-null, the user is a GUEST on this task, and at least one pack list is non-empty. For
     * example, priceForBid = 0 gives false. The priceForContact check is what the two !! uses in
     * onMainButtonClick rely on.
     */
    private fun checkOfferPackEligibility(mainInfo: GetMain.MainResult.Success): Boolean {
        if (mainInfo.priceList.postPaymentTariff.enable) {
            val freeOffersCount = mainInfo.priceList.priceForBid
            if ((freeOffersCount == null || freeOffersCount != 0) &&
                mainInfo.priceList.postPaymentTariff.priceForContact != null &&
                mainInfo.taskEntity.resolveUserRole(mainInfo.currentProfile.id) == UserRole.GUEST &&
                (mainInfo.priceList.limitedPackPrice.isNotEmpty() || mainInfo.priceList.unlimitedPackPrice.isNotEmpty())
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Inserts the security URL into the format placeholder of the sbr_help_link string, using
     * String.format with the default locale.
     */
    private fun formatServerUrl(): String {
        val url = serverUrlResolver.securityUrl()
        return String.format(resourcesManager.getString(R.string.sbr_help_link), url)
    }

    /**
     * Starts an async reload under the given update reason and returns at once. Inside, the
     * finish-task check runs after loadTaskCard whatever the load result was. Most navigation
     * results end up here.
     */
    fun reloadTaskCard(updateReason: UpdateReason2? = null) {
        launchTaskAndUpdate(updateReason) {
            loadTaskCard()
            showFinishTaskIfNeeded()
        }
    }

    /**
     * Switches to the offers tab before the reload, and tags the reload with the AddOffer reason.
     * It is reached after an AddOfferResult for ADD_OFFER_V2.
     */
    fun onAddOffer() {
        launchTask {
            sendAction(MainAction.SelectOffersTab)
            reloadTaskCard(UpdateReason2.AddOffer)
        }
    }

    /**
     * Stores the app bar offset synchronously in the shared ScrollOffsetStore, with no coroutine
     * involved.
     */
    fun onAppBarOffsetChanged(offset: Int) {
        appBarOffsetChangeObserver.setOffset(offset)
    }

    /**
     * Saves the card's current state through SetTaskState before closing, so whoever reads that
     * store sees the task id and state from this screen. If the card state is not loaded, the
     * screen just closes.
     */
    fun onBackClick() {
        launchTask {
            val taskResult = getTaskCardInfo.load()
            if (taskResult is CardStateSource.LoadState.Success) {
                taskResult.cardEntity.let { task ->
                    setTaskState.execute(task.id, task.state)
                }
            }
            cancelActivity()
        }
    }

    /**
     * The taskId argument goes into the request and the analytics event, while the name, offer
     * presence, search raise, SBR and B2B flags come from the GetMain snapshot. Without a Success
     * snapshot nothing happens and no event is sent. offers.any() is true as soon as there is at
     * least one offer.
     */
    fun onCloseClick(taskId: Long) {
        launchTask {
            (getMain.execute() as? GetMain.MainResult.Success)?.taskEntity?.let { taskDto ->
                val closeTaskDialogRequest = CloseTaskRequest(
                    taskId,
                    taskDto.name,
                    taskDto.offers.any(),
                    taskDto.raisedInSearch == TaskEntity.RaisedInSearchType.RAISED,
                    taskDto.isSbr,
                    taskDto.isB2B
                )
                analyticsManager.handleEvent(CloseTaskClickEvent(taskId))
                navigateTo(closeTaskDialogRequest, CLOSE_TASK)
            }
        }
    }

    /**
     * A completed complaint comes back as TASK_COMPLAINT, which shows a confirmation dialog and
     * reloads the card.
     */
    fun onComplaintClick(taskId: Long) {
        navigateTo(TaskComplaintRequest(taskId), TASK_COMPLAINT)
    }

    /**
     * Uses a plain launch rather than launchTask and returns the Job. It first tells
     * PageSelectionObserver that the DETAILS page is selected.
     */
    fun onDetailsTabSelected(): Job =
        launch {
            pageSelectionObserver.emitPage(PageSelectionObserver.PageType.DETAILS)
            sendOffersOpenTabRecommendedExecutorsExperimentEvent()
            showPushNotificationsEnableIfNeeded(false)
        }

    /**
     * Opens another task card without a request code, so whatever that screen returns is not
     * handled by onNavigationResult.
     */
    fun openTaskCard(taskId: Long, isRecommendationsTaskPageExperimentEnabled: Boolean) {
        navigateTo(
            TaskCardRequest(
                taskId = taskId,
                isRecommendationsTaskPageExperimentEnabled = isRecommendationsTaskPageExperimentEnabled
            )
        )
    }

    /**
     * Navigates only if all of these hold: the card state is loaded, it has a pelneVel entity, one
     * of its steps is named like StepType.TASK_NAME, and that step has at least one control. The
     * first control's name is sent. In every other case nothing happens. The result comes back
     * under FLEXIBLE_EDIT_TASK_REQUEST_CODE.
     */
    fun onEditTaskTitleClick() {
        launchTask {
            when (val taskCardInfo = getTaskCardInfo.load()) {
                CardStateSource.LoadState.Empty -> Unit
                is CardStateSource.LoadState.Success -> {
                    val taskInfo = taskCardInfo.cardEntity
                    taskInfo.pelneVelEntity?.let { taskModel ->
                        taskModel.steps.firstOrNull {
                            it.name == PelneVelStepsModel.StepType.TASK_NAME.stepName
                        }?.let { taskNameStep ->
                            taskNameStep.controls.firstOrNull()?.let {
                                // The task id here comes from the screen request, while category,
                                // subcategory and offer presence come from the loaded card state.
                                navigateTo(
                                    IxsaRaRequest.EditTask(
                                        taskInfo.categoryCode,
                                        taskInfo.subcategoryId,
                                        taskModel.formId,
                                        request.taskId,
                                        taskNameStep.name,
                                        it.name,
                                        null,
                                        taskInfo.offers.isNotEmpty()
                                    ),
                                    FLEXIBLE_EDIT_TASK_REQUEST_CODE
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the URL in a web view with an empty title.
     */
    fun onOpenUrl(url: String) {
        navigateTo(WebViewRequest("", url))
    }

    /**
     * Runs the action of the main button on a fresh GetMain snapshot and stops when there is none.
     * Unmet admissions always win: the admissions dialog is shown and no button type is handled.
     */
    fun onMainButtonClick() {
        launchTask {
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            if (!mainInfo.admissionsEntity.isSatisfies) {
                showAdmissionsDialog(mainInfo.admissionsEntity)
                return@launchTask
            }

            // Used as an expression through .exhaustive, so the compiler requires every
            // MainButtonType to appear in one branch.
            when (mainInfo.mainButtonType) {
                // Sends two analytics events, then starts verification. An EmptyRequestResult
                // under VERIFICATION_REQUEST reloads the card.
                MainButtonType.OFFER_YOUR_SERVICES -> {
                    analyticsManager.handleEvent(
                        OfferServicesClickEvent(
                            request.taskId,
                            request.openingSource == TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                            request.recommendationsType,
                            request.previousTaskId
                        )
                    )
                    analyticsManager.handleEvent(BecomeExecutorIntentEvent(BecomeExecutorIntentEvent.Location.TASK_SCREEN))
                    navigateTo(VerificationRequest(VerificationStartingSource.TASK), VERIFICATION_REQUEST)
                }
                // Each limited pack becomes a tariff, with a null offerCountLimit passed as 0. An
                // empty pack list still opens the trial screen with no tariffs. An
                // EmptyRequestResult under PAYMENT_REQUEST reloads.
                MainButtonType.TRIAL_WITH_PROLONG -> {
                    val offeringPeriod = mainInfo.priceList.limitedPackPrice
                    val tariffs = offeringPeriod.map { offeringPeriodEntity ->
                        TrialRequest.WithProlongation.Tariff(
                            offeringPeriodEntity.sizeTypeId,
                            offeringPeriodEntity.priceId,
                            offeringPeriodEntity.offerCountLimit ?: 0,
                            offeringPeriodEntity.days,
                            offeringPeriodEntity.priceWithDiscount,
                            offeringPeriodEntity.bestSeller
                        )
                    }
                    navigateTo(
                        TrialRequest.WithProlongation(
                            mainInfo.taskEntity.id,
                            mainInfo.taskEntity.city,
                            mainInfo.taskEntity.categoryCode,
                            tariffs
                        ),
                        PAYMENT_REQUEST
                    )
                }
                MainButtonType.TRIAL_WITHOUT_PROLONG -> {
                    navigateTo(
                        TrialRequest.WithoutProlongation(
                            mainInfo.taskEntity.id,
                        ),
                        PAYMENT_REQUEST
                    )
                }
                // Two variants depending on whether the profile has a phone. With a phone, a
                // confirm/change dialog is opened with the phone as payload, so the
                // PHONE_VERIFICATION_DIALOG branch can cast it back. Without one, an add-phone
                // dialog with no payload leads to an empty phone entry screen.
                MainButtonType.CONFIRM_PHONE -> {
                    val phone = mainInfo.currentProfile.personalInfo.phone.value
                    if (phone.isNotBlank()) {
                        val message = String.format(resourcesManager.getString(R.string.confirm_phone_title), phone)
                        val messageTwo = resourcesManager.getString(R.string.confirm_phone_message)
                        // Locale.ROOT keeps the uppercased button labels independent of the device
                        // locale's case rules.
                        val positiveLabel = resourcesManager.getString(R.string.confirm_phone_confirm).uppercase(Locale.ROOT)
                        val neutralLabel = resourcesManager.getString(R.string.confirm_phone_change).uppercase(Locale.ROOT)
                        val phoneDialogRequest = InfoDialogRequest(
                            title = message,
                            message = messageTwo,
                            positiveButtonLabel = positiveLabel,
                            neutralButtonLabel = neutralLabel
                        )
                        navigateTo(
                            phoneDialogRequest,
                            PHONE_VERIFICATION_DIALOG,
                            phone
                        )
                    } else {
                        val phoneDialogRequest = InfoDialogRequest(
                            message = resourcesManager.getString(R.string.phone_missing_message),
                            positiveButtonLabel = resourcesManager.getString(R.string.phone_missing_add).uppercase(Locale.ROOT)
                        )
                        // Here requestDialog is used rather than navigateTo, and no payload is
                        // attached, because there is no phone to carry.
                        requestDialog(phoneDialogRequest, PHONE_VERIFICATION_DIALOG_FROM_INFO)
                    }
                }

                // Sends the click event and builds the add-offer request with the BID title.
                // Eligible guests get the offer-pack sheet through a MainAction; everyone else
                // gets the plain bottom sheet, whose AddOfferResult leads to onAddOffer.
                MainButtonType.ADD_OFFER_V2 -> {
                    analyticsManager.handleEvent(AddOfferClickEvent())
                    val addOfferRequest = AddOfferRequest(
                        taskId = mainInfo.taskEntity.id,
                        categoryName = mainInfo.taskEntity.categoryName,
                        budget = buildOfferBudget(mainInfo.taskEntity),
                        isOpenedFromRecommendations = request.openingSource == TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                        recommendationsType = mapRecomTaskType(request.recommendationsType),
                        previousTaskId = request.previousTaskId,
                        taskSearchUuid = request.searchUUID,
                        isPayForContacts = false,
                        title = AddOfferRequest.TitleType.BID
                    )
                    val needShowOfferPack = checkOfferPackEligibility(mainInfo)
                    if (needShowOfferPack) {
                        val firstOfferPackDiscountEnabled =
                            featuringManager.isEnabled(FeatureType.FIRST_OFFER_PACK_DISCOUNT_ENABLED)
                        // A discounts error is treated like having no discounts, so the sheet
                        // still opens.
                        val discounts = when (val discountsResult = getUserDiscounts.execute(firstOfferPackDiscountEnabled)) {
                            is GetUserDiscounts.UserDiscountsResult.Success -> discountsResult.entity
                            is GetUserDiscounts.UserDiscountsResult.Error -> null
                        }
                        // The !! on priceForContact relies on checkOfferPackEligibility. Example:
                        // with a 15 percent discount the two discount flags are true and false
                        // depending on userHasNoPaidUnlimitedPacks, and the percent is 15. When
                        // discounts failed, both flags are false and the percent is 0. A missing
                        // balanceDeficit is sent as 0.
                        sendAction(
                            MainAction.ShowGarvoNorBottomSheetDialog(
                                AddOfferBottomSheetDialogRequest(addOfferRequest),
                                mainInfo.priceList.priceForBid,
                                mainInfo.priceList.postPaymentTariff.priceForContact!!,
                                mainInfo.priceList.postPaymentTariff.balanceDeficit ?: 0L,
                                mainInfo.priceList.unlimitedPackPrice.isNotEmpty() || mainInfo.priceList.limitedPackPrice.isNotEmpty(),
                                mainInfo.taskEntity.id,
                                discounts?.discount != null,
                                discounts != null && discounts.userHasNoPaidUnlimitedPacks,
                                discounts?.discount?.percent ?: 0
                            )
                        )
                    } else {
                        requestDialog(
                            AddOfferBottomSheetDialogRequest(addOfferRequest),
                            ADD_OFFER_V2
                        )
                    }
                }
                // The action depends on the user's role on the task. A creator gets a review-form
                // event, with executor id -1 when the task has no executor, and then the creator
                // finishing flow. An executor gets the executor flow. Any other role gets nothing.
                MainButtonType.FINISH_TASK,
                MainButtonType.LEAVE_REVIEW -> {
                    when (mainInfo.taskEntity.resolveUserRole(mainInfo.currentProfile.id)) {
                        UserRole.CREATOR -> {
                            sendReviewFormOpenEvent(mainInfo.taskEntity.id, mainInfo.taskEntity.executor?.id ?: -1L)
                            navigateTo(
                                TaskFinishingForCreatorRequest(mainInfo.taskEntity.id),
                                FINISH_TASK_REQUEST_CODE
                            )
                        }
                        UserRole.EXECUTOR -> navigateTo(
                            TaskFinishingForExecutorRequest(
                                mainInfo.taskEntity.id
                            ),
                            FINISH_TASK_REQUEST_CODE
                        )
                        else -> Unit
                    }
                }
                // Both editing and re-creating share EDIT_TASK_REQUEST_CODE, and either way an
                // EmptyRequestResult reloads the card.
                MainButtonType.EDIT_TASK -> {
                    navigateTo(
                        EditTaskRequest.EditTask(
                            mainInfo.taskEntity.categoryCode,
                            mainInfo.taskEntity.subcategoryId,
                            mainInfo.taskEntity.id,
                            false
                        ),
                        EDIT_TASK_REQUEST_CODE
                    )
                }
                MainButtonType.CREATE_AGAIN -> {
                    navigateTo(
                        EditTaskRequest.CreateAgain(
                            mainInfo.taskEntity.categoryCode,
                            mainInfo.taskEntity.subcategoryId,
                            mainInfo.taskEntity.id
                        ),
                        EDIT_TASK_REQUEST_CODE
                    )
                }

                // Business status is checked before the offer pack. A status other than HAS opens
                // the status check carrying the add-offer request, and the
                // B2B_ADD_OFFER_VALIDATION branch later casts that payload back. This request has
                // no title argument, unlike ADD_OFFER_V2, so the constructor's default title is
                // used.
                MainButtonType.B2B_ADD_OFFER -> {
                    analyticsManager.handleEvent(AddOfferClickEvent())
                    val addOfferRequest = AddOfferRequest(
                        taskId = mainInfo.taskEntity.id,
                        categoryName = mainInfo.taskEntity.categoryName,
                        budget = buildOfferBudget(mainInfo.taskEntity),
                        isOpenedFromRecommendations = request.openingSource == TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                        recommendationsType = mapRecomTaskType(request.recommendationsType),
                        previousTaskId = request.previousTaskId,
                        taskSearchUuid = request.searchUUID,
                        isPayForContacts = false
                    )
                    // Computed up front, but it only matters once the business status is HAS.
                    val showOfferPack = checkOfferPackEligibility(mainInfo)

                    if (mainInfo.businessStatus != BusinessStatusType.HAS) {
                        navigateTo(BusinessStatusRequest.ForAddOffer(addOfferRequest), B2B_ADD_OFFER_VALIDATION)
                    } else if (showOfferPack) {
                        val firstOfferPackDiscountEnabled =
                            featuringManager.isEnabled(FeatureType.FIRST_OFFER_PACK_DISCOUNT_ENABLED)
                        val discounts = when (val discountsResult = getUserDiscounts.execute(firstOfferPackDiscountEnabled)) {
                            is GetUserDiscounts.UserDiscountsResult.Success -> discountsResult.entity
                            is GetUserDiscounts.UserDiscountsResult.Error -> null
                        }
                        sendAction(
                            MainAction.ShowGarvoNorBottomSheetDialog(
                                AddOfferBottomSheetDialogRequest(addOfferRequest),
                                mainInfo.priceList.priceForBid,
                                mainInfo.priceList.postPaymentTariff.priceForContact!!,
                                mainInfo.priceList.postPaymentTariff.balanceDeficit ?: 0L,
                                mainInfo.priceList.unlimitedPackPrice.isNotEmpty() || mainInfo.priceList.limitedPackPrice.isNotEmpty(),
                                mainInfo.taskEntity.id,
                                discounts?.discount != null,
                                discounts != null && discounts.userHasNoPaidUnlimitedPacks,
                                discounts?.discount?.percent ?: 0
                            )
                        )
                    } else {
                        // Any result under B2B_ADD_OFFER_REQUEST_CODE switches to the offers tab
                        // and reloads.
                        requestDialog(AddOfferBottomSheetDialogRequest(addOfferRequest), B2B_ADD_OFFER_REQUEST_CODE)
                    }
                }

                // With an activated phone, the offer is saved while progress is shown. Otherwise
                // the same two phone dialogs as CONFIRM_PHONE are used, under the vacancy request
                // codes, whose result branches open the phone screen with the REPLACE_TITLE
                // location.
                MainButtonType.REPLY_TO_VACANCY -> {
                    if (mainInfo.currentProfile.personalInfo.phone.isActivated) {
                        runBlock {
                            saveOfferFromMainButton(mainInfo)
                        }
                    } else {
                        val phone = mainInfo.currentProfile.personalInfo.phone.value
                        if (phone.isNotBlank()) {
                            val title = String.format(resourcesManager.getString(R.string.confirm_phone_title), phone)
                            val message = resourcesManager.getString(R.string.confirm_phone_message)
                            val positiveLabel = resourcesManager.getString(R.string.confirm_phone_confirm).uppercase(Locale.ROOT)
                            val neutralLabel = resourcesManager.getString(R.string.confirm_phone_change).uppercase(Locale.ROOT)
                            navigateTo(
                                InfoDialogRequest(
                                    title = title,
                                    message = message,
                                    positiveButtonLabel = positiveLabel,
                                    neutralButtonLabel = neutralLabel
                                ),
                                VACANCY_PHONE_VERIFICATION_DIALOG,
                                phone
                            )
                        } else {
                            requestDialog(
                                InfoDialogRequest(
                                    message = resourcesManager.getString(R.string.phone_missing_message),
                                    positiveButtonLabel = resourcesManager.getString(R.string.phone_missing_add).uppercase(Locale.ROOT)
                                ),
                                VACANCY_PHONE_VERIFICATION_DIALOG_FROM_INFO
                            )
                        }
                    }
                }

                // These button types deliberately do nothing when clicked.
                MainButtonType.NONE,
                MainButtonType.CREATE_SIMILAR,
                MainButtonType.SELF_EMPLOYED_STATUS_CHECKING,
                MainButtonType.YOU_ALREADY_REPLY_TO_VACANCY,
                MainButtonType.ADD_OFFER_LIMIT_EXCEEDED -> Unit
            }.exhaustive
        }
    }

    /**
     * Builds the menu from a fresh snapshot. Close and reopen require the creator role and an
     * enabled close experiment, which is asked without analytics. For example, a creator's
     * PENDING_NEW_RESULTS task gives close true and reopen false, while CLOSED_FOR_OFFERS gives
     * the reverse. Any other state gives neither.
     */
    fun onMenuClick() {
        launchTask {
            val result = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            val taskEntity = result.taskEntity
            val taskCard2024Enabled = taskEntity.hasPelneVel() &&
                featuringManager.isEnabled(FeatureType.EDITING_FLEXIBLE_FORMS_ENABLED_V2)
            val closeTaskEnabled = AppComponent.get().experimentsInteractor
                .getExperiment(TaskCloseExperiment::class)
                .isWithTaskClose(sendAnalytics = false)
            val canCloseTask = taskEntity.state == TaskState.PENDING_NEW_RESULTS &&
                closeTaskEnabled &&
                taskEntity.resolveUserRole(result.currentProfile.id) == UserRole.CREATOR
            val canReopenTask = taskEntity.state == TaskState.CLOSED_FOR_OFFERS &&
                closeTaskEnabled &&
                taskEntity.resolveUserRole(result.currentProfile.id) == UserRole.CREATOR
            // The share link is built from the task id by ServerUrlResolver and passed into the
            // menu.
            val taskLink = serverUrlResolver.taskUrl(taskEntity.id)
            sendAction(
                MainAction.ShowMenu(
                    taskEntity.id,
                    taskLink,
                    taskEntity.resolveUserRole(result.currentProfile.id) != UserRole.CREATOR,
                    taskEntity.permissions.canCancel,
                    canReopenTask,
                    canCloseTask,
                    false,
                    taskEntity.resolveUserRole(result.currentProfile.id) == UserRole.CREATOR
                )
            )
        }
    }

    /**
     * The OFFERS page is emitted before the snapshot is read, so page observers react even when
     * GetMain fails. VisitOffers then runs with the task id only when a snapshot exists.
     */
    fun onOffersTabSelected() {
        launchTask {
            pageSelectionObserver.emitPage(PageSelectionObserver.PageType.OFFERS)
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            visitOffers.execute(mainInfo.taskEntity.id)
            sendRecommendedExecutorsOpenTabExperimentEvent()
        }
    }

    /**
     * Sends the pause click event synchronously, then opens the pause dialog. OffersPaused reloads
     * the card, and an Error shows its message.
     */
    fun onDranoFenClick() {
        analyticsManager.handleEvent(PauseOffersClickEvent(request.taskId))

        requestDialog(
            DranoFenRequest(
                request.taskId
            ),
            EXPLAIN_REASON_PAUSE_OFFERS_DIALOG_REQUEST_CODE
        )
    }

    /**
     * The index is passed to the pager unchanged and is not checked against the size of the media
     * list.
     */
    fun onPhotoClick(index: Int) {
        launchTask {
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            val photos = mainInfo.taskEntity.mediaList.map { it.id }
            navigateTo(PhotoPagerRequest(photos, index))
        }
    }

    /**
     * Wraps reloadTaskCard in an extra launchTask, although reloadTaskCard launches its own task.
     */
    fun onPostPaymentBalanceReplenish() {
        launchTask {
            reloadTaskCard()
        }
    }

    /**
     * Calls reloadTaskCard directly with no update reason.
     */
    fun onBalanceReplenished() {
        reloadTaskCard()
    }

    /**
     * Runs under progress. Success sends the resumed event and reloads. An Error shows the
     * server's message in a dialog without a request code, so pressing its button triggers nothing
     * here.
     */
    fun onResumeOffersClick() {
        launchTaskWithProgress {
            when (val result = resumeOffers.execute(request.taskId)) {
                is ResumeOffers.Result.Success -> {
                    analyticsManager.handleEvent(OffersResumedEvent(request.taskId))
                    reloadTaskCard()
                }
                is ResumeOffers.Result.Error ->
                    requestDialog(
                        InfoDialogRequest(
                            message = result.message,
                            positiveButtonLabel = resourcesManager.getString(R.string.button_got_it)
                        )
                    )
            }
        }
    }

    /**
     * Resolves the role against the id from readLong rather than against the snapshot's current
     * profile. A creator gets an underlined, colored link balloon built from formatServerUrl. An
     * executor gets a text with the task amount formatted in rubles. Any other role gets nothing.
     */
    fun onSbrHelpClick() {
        launchTask {
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            when (mainInfo.taskEntity.resolveUserRole(readLong())) {
                UserRole.CREATOR -> {
                    val sbrLink = formatServerUrl()
                    val style = LinkStyle(LinkStyle.LinkType.UNDERLINE, resourcesManager.getColor(R.color.sbr_link))
                    val text = LinkTextBalloon.BalloonVO(sbrLink, true, style)
                    sendAction(MainAction.ShowSbrHelpForCreator(text))
                }
                UserRole.EXECUTOR -> {
                    val sbrText = resourcesManager.getString(
                        R.string.sbr_help_executor,
                        PriceFormatter.formatPriceRub(mainInfo.taskEntity.amount)
                    )
                    sendAction(MainAction.ShowSbrHelpForExecutor(sbrText))
                }
                else -> Unit
            }
        }
    }

    /**
     * Only sends the share analytics event with the task id, and only when a snapshot exists.
     */
    fun onShareClick() {
        launchTask {
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            analyticsManager.handleEvent(ShareTaskClickEvent(mainInfo.taskEntity.id))
        }
    }

    /**
     * Opens the pack selection with the caller's discount flag. An EmptyRequestResult under
     * BUY_OFFERS_PACK_REQUEST_CODE reloads the card and runs the main button flow again.
     */
    fun onShowZendaLixSelectionClick(firstOfferPackDiscountEnabled: Boolean) {
        launchTask {
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            navigateTo(
                IxlaRiaRequest(
                    mainInfo.taskEntity.categoryCode,
                    mainInfo.taskEntity.subcategoryId,
                    mainInfo.taskEntity.id,
                    firstOfferPackDiscountEnabled
                ),
                BUY_OFFERS_PACK_REQUEST_CODE
            )
        }
    }

    /**
     * Uses a plain launch and returns its Job. It asks PageActionObserver subscribers to scroll to
     * similar tasks.
     */
    fun scrollToSimilarTasks(): Job =
        launch {
            pageActionObserver.emitAction(PageActionObserver.ActionType.SCROLL_TO_SIMILAR)
        }

    private fun sendOffersOpenTabRecommendedExecutorsExperimentEvent() {
        launchTask {
        }
    }

    private fun showPushNotificationsEnableIfNeeded(isRecommendationsTaskPageExperimentEnabled: Boolean) {
        if (isRecommendationsTaskPageExperimentEnabled &&
            !pushNotificationsManager.areNotificationsEnabled()
        ) {
            val location = PushNotificationsEnableShowEvent.Location.TASK_PROFILE
            analyticsManager.handleEvent(
                PushNotificationsEnableShowEvent(location)
            )
        }
    }

    private fun sendRecommendedExecutorsOpenTabExperimentEvent() {
        launchTask {
        }
    }

    /**
     * The executor id arrives as -1 when the task has no executor, as passed from the FINISH_TASK
     * branch.
     */
    private fun sendReviewFormOpenEvent(taskId: Long, executorId: Long) {
        analyticsManager.handleEvent(
            ReviewFormOpenEvent(
                taskId,
                ReviewFormOpenEvent.Location.TASK_PAGE,
                executorId
            )
        )
    }

    /**
     * A null message or details URL becomes an empty string before both are formatted into
     * admissions_message. HTML is enabled in the message, so a link in it can be clicked; that
     * click comes back as UrlClicked and opens a web view.
     */
    private fun showAdmissionsDialog(admissionsEntity: UserAdmissionsEntity) {
        val info = admissionsEntity.message.orEmpty()
        val balance = admissionsEntity.detailsUrl.orEmpty()
        val message = resourcesManager.getString(R.string.admissions_message, info, balance)
        val buttonStyle = InfoDialogRequest.AccentType.NEGATIVE_ACCENTED
        requestDialog(
            InfoDialogRequest(
                message = message,
                messageSupportHtml = true,
                negativeButtonLabel = resourcesManager.getString(R.string.button_ok),
                accent = buttonStyle,
            ),
            ADMISSIONS_DIALOG_REQUEST_CODE
        )
    }

    /**
     * The title defaults to empty and the request code to null. With a null code, no branch of
     * onNavigationResult reacts to this dialog's result.
     */
    private fun showInfoDialog(title: String = "", message: String, requestCode: Int? = null) {
        requestDialog(
            InfoDialogRequest(
                title = title,
                message = message,
                positiveButtonLabel = resourcesManager.getString(R.string.button_got_it)
            ),
            requestCode
        )
    }

    /**
     * Shows the server's edit error. Any result under TASK_EDIT_ERROR_REQUEST_CODE then reloads
     * the card.
     */
    private fun showTaskEditError(data: IxsaRaResult.TaskEditError) {
        requestDialog(
            InfoDialogRequest(
                message = data.message,
                positiveButtonLabel = resourcesManager.getString(R.string.task_edit_error_button)
            ),
            TASK_EDIT_ERROR_REQUEST_CODE
        )
    }

    /**
     * Checks a fresh snapshot for these conditions: the task is in PENDING_PROTEST,
     * ARCHIVED_UNDONE or FINISHED; the executor offer's status is ARCHIVED_APPROVED,
     * EXECUTOR_APPROVED or EXECUTOR_REJECT; the user may write a review; and finishTaskShown is
     * false. A missing executor offer gives a null status, which fails the check.
     */
    private fun showFinishTaskIfNeeded() {
        launchTask {
            val mainInfo = getMain.execute() as? GetMain.MainResult.Success ?: return@launchTask
            val taskState = mainInfo.taskEntity.state
            if (taskState == TaskState.PENDING_PROTEST ||
                taskState == TaskState.ARCHIVED_UNDONE ||
                taskState == TaskState.FINISHED
            ) {
                val status = mainInfo.taskEntity.findExecutorOffer()?.statusCode
                val finishTaskAvailable = status == OfferEntity.StatusCode.ARCHIVED_APPROVED ||
                    status == OfferEntity.StatusCode.EXECUTOR_APPROVED ||
                    status == OfferEntity.StatusCode.EXECUTOR_REJECT
                if (finishTaskAvailable &&
                    mainInfo.taskEntity.permissions.canWriteReview &&
                    !finishTaskShown) {
                    when (mainInfo.taskEntity.findExecutorOffer()?.statusCode) {
                        OfferEntity.StatusCode.EXECUTOR_APPROVED -> Unit
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Depends only on the isCreator flag of the screen request, not on the loaded task. The dialog
     * has no request code.
     */
    private fun showPublishTaskInfoIfNeeded() {
        if (request.isCreator) {
            requestDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.publish_task_info_title),
                    message = resourcesManager.getString(R.string.publish_task_info_message),
                    positiveButtonLabel = resourcesManager.getString(R.string.button_ok)
                )
            )
        }
    }

    /**
     * The when takes the first branch that matches, so order matters. The role-independent
     * finishing branches match on result type alone, with any request code, but only after every
     * code-specific branch above them has failed to match. A code and result pair that matches no
     * branch is ignored.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {

        when {
            // The first group of branches reloads the card after a flow that changes the task or
            // the user's status returns an EmptyRequestResult.
            requestCode == VERIFICATION_REQUEST && requestResult is EmptyRequestResult -> {
                reloadTaskCard()
            }
            requestCode == PAYMENT_REQUEST && requestResult is EmptyRequestResult -> {
                reloadTaskCard()
            }
            requestCode == PHONE_VERIFICATION_REQUEST_CODE && requestResult is EmptyRequestResult -> {
                reloadTaskCard()
            }
            // A phone change reloads whether the screen returned empty or returned the new number.
            requestCode == CHANGE_PHONE_NUMBER_REQUEST_CODE &&
                (requestResult is EmptyRequestResult || requestResult is PhoneNumberResult) -> {
                reloadTaskCard()
            }
            requestCode == FINISH_TASK_REQUEST_CODE && requestResult is EmptyRequestResult -> {
                reloadTaskCard()
            }

            requestCode == EDIT_TASK_REQUEST_CODE && requestResult is EmptyRequestResult -> {
                reloadTaskCard()
            }

            // This code reloads for any result, including null.
            requestCode == FINISH_TASK -> {
                reloadTaskCard()
            }

            requestCode == RELOAD_REQUEST_CODE && requestResult is EmptyRequestResult -> {
                reloadTaskCard()
            }

            // The admissions dialog only reacts to a link click. The explicit cast is needed
            // because requestResult.action is not smart-cast from the check in the condition.
            requestCode == ADMISSIONS_DIALOG_REQUEST_CODE &&
                requestResult is InfoDialogResult &&
                requestResult.action is InfoDialogResult.Action.UrlClicked -> {
                val action = requestResult.action as InfoDialogResult.Action.UrlClicked
                navigateTo(WebViewRequest("", action.url))
            }

            // The payload must be the phone String that onMainButtonClick attached; the unchecked
            // cast fails for null or any other type. Positive verifies that phone, neutral opens
            // the phone screen prefilled with it, and any other action does nothing.
            requestCode ==
                PHONE_VERIFICATION_DIALOG &&
                requestResult is InfoDialogResult -> {
                when (requestResult.action) {
                    is InfoDialogResult.Action.PositivePressed -> {
                        navigateTo(
                            VerifyPhoneNumberRequest(
                                payload as String
                            ),
                            PHONE_VERIFICATION_REQUEST_CODE
                        )
                    }

                    is InfoDialogResult.Action.NeutralPressed -> {
                        navigateTo(
                            PhoneNumberRequest(
                                payload as String,
                                R.string.phone_number_title
                            ),
                            CHANGE_PHONE_NUMBER_REQUEST_CODE
                        )
                    }
                    else -> Unit
                }
            }

            // There is no known phone on this path, so the phone screen opens with null.
            requestCode ==
                PHONE_VERIFICATION_DIALOG_FROM_INFO &&
                requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.PositivePressed -> {
                navigateTo(
                    PhoneNumberRequest(
                        null,
                        R.string.phone_number_title
                    ),
                    CHANGE_PHONE_NUMBER_REQUEST_CODE
                )
            }

            // Same as the confirm-phone dialog, except that the change screen is opened with the
            // REPLACE_TITLE location. Both paths end in codes that reload the card.
            requestCode == VACANCY_PHONE_VERIFICATION_DIALOG &&
                requestResult is InfoDialogResult -> {
                when (requestResult.action) {
                    is InfoDialogResult.Action.PositivePressed -> {
                        navigateTo(
                            VerifyPhoneNumberRequest(
                                payload as String
                            ),
                            PHONE_VERIFICATION_REQUEST_CODE
                        )
                    }
                    is InfoDialogResult.Action.NeutralPressed -> {
                        navigateTo(
                            PhoneNumberRequest(
                                payload as String,
                                R.string.phone_number_title,
                                PhoneNumberRequest.Location.REPLACE_TITLE
                            ),
                            CHANGE_PHONE_NUMBER_REQUEST_CODE
                        )
                    }
                    else -> Unit
                }
            }

            requestCode == VACANCY_PHONE_VERIFICATION_DIALOG_FROM_INFO &&
                requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.PositivePressed -> {
                navigateTo(
                    PhoneNumberRequest(
                        null,
                        R.string.phone_number_title,
                        PhoneNumberRequest.Location.REPLACE_TITLE
                    ),
                    CHANGE_PHONE_NUMBER_REQUEST_CODE
                )
            }

            // Any AddOfferResult, whatever its subtype, switches to offers and reloads through
            // onAddOffer.
            requestCode == ADD_OFFER_V2 && requestResult is AddOfferResult -> {
                onAddOffer()
            }

            requestCode == ABOUT_SKILLS_REQUEST &&
                requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.PositivePressed -> {
                navigateTo(IxtaRoRequest)
            }

            // Reacts to any result here, including null, doing the same tab switch and AddOffer
            // reload as onAddOffer but without an enclosing launchTask.
            requestCode == B2B_ADD_OFFER_REQUEST_CODE -> {
                sendAction(MainAction.SelectOffersTab)
                reloadTaskCard(UpdateReason2.AddOffer)
            }

            // OgrnSuccessful opens the add-offer sheet from the request carried as payload, and
            // the cast requires that payload to be an AddOfferRequest. A self-employed check still
            // in progress reloads, and a check error does nothing. .exhaustive forces every
            // BusinessStatusResult to be listed.
            requestCode == B2B_ADD_OFFER_VALIDATION && requestResult is BusinessStatusResult -> {
                when (requestResult) {
                    is BusinessStatusResult.OgrnSuccessful -> {
                        requestDialog(
                            AddOfferBottomSheetDialogRequest(
                                requestResult.payload as AddOfferRequest
                            ),
                            B2B_ADD_OFFER_REQUEST_CODE
                        )
                    }

                    is BusinessStatusResult.CheckSelfEmployedInProcess -> {
                        reloadTaskCard()
                    }

                    is BusinessStatusResult.CheckSelfEmployedError -> Unit
                }.exhaustive
            }

            // Shows the confirmation without a request code and reloads at the same time.
            requestCode == TASK_COMPLAINT && requestResult is EmptyRequestResult -> {
                requestDialog(
                    InfoDialogRequest(
                        message = resourcesManager.getString(R.string.complaint_sent),
                        positiveButtonLabel = resourcesManager.getString(R.string.button_ok)
                    ),
                    null
                )
                reloadTaskCard()
            }

            // After buying a pack, the main button flow runs again so the user continues toward
            // the offer without another tap.
            requestCode == BUY_OFFERS_PACK_REQUEST_CODE &&
                requestResult is EmptyRequestResult -> {
                reloadTaskCard()
                onMainButtonClick()
            }

            // Every close outcome reloads first. A selected executor also switches to offers, a
            // closed task shows the info dialog, NeedAnotherExecutor opens the no-relevant-offers
            // dialog, and RefreshPage adds nothing.
            requestCode == CLOSE_TASK && requestResult is CloseTaskResult -> {
                reloadTaskCard()
                when (requestResult) {
                    is CloseTaskResult.ExecutorSelected -> {
                        sendAction(MainAction.SelectOffersTab)
                    }
                    is CloseTaskResult.TaskClosed -> {
                        showInfoDialog(message = resourcesManager.getString(R.string.task_closed))
                    }
                    is CloseTaskResult.NeedAnotherExecutor -> {
                        requestDialog(NoRelevantOffersSuccessRequest)
                    }
                    is CloseTaskResult.RefreshPage -> Unit
                }.exhaustive
            }

            // Any info dialog result under this code reloads and switches to the offers tab.
            requestCode == SHOW_FINISH_TASK_AFTER_OFFER_REQUEST_CODE &&
                requestResult is InfoDialogResult -> {
                reloadTaskCard()
                sendAction(MainAction.SelectOffersTab)
            }

            // Only DranoFenResult values are handled; OffersPaused reloads, and an error shows the
            // message in a code-less dialog.
            requestCode == EXPLAIN_REASON_PAUSE_OFFERS_DIALOG_REQUEST_CODE &&
                requestResult is DranoFenResult -> {
                when (requestResult) {
                    is DranoFenResult.OffersPaused -> {
                        reloadTaskCard()
                    }

                    is DranoFenResult.Error -> {
                        requestDialog(
                            InfoDialogRequest(
                                message = requestResult.message,
                                positiveButtonLabel = resourcesManager.getString(R.string.button_got_it)
                            )
                        )
                    }
                }
            }

            // Matches this result type under any request code. It clears finishTaskShown and
            // reloads, and ShowRateApp also asks the UI to show the in-app review.
            requestResult is FinishTaskSelectIsCompletedResult -> {
                finishTaskShown = false
                reloadTaskCard()
                if (requestResult is FinishTaskSelectIsCompletedResult.ShowRateApp) {
                    sendAction(MainAction.ShowInAppReview)
                }
            }

            // Same handling as the previous branch, for the rate-executor result.
            requestResult is FinishTaskRateExecutorResult -> {
                finishTaskShown = false
                reloadTaskCard()
                if (requestResult is FinishTaskRateExecutorResult.ShowRateApp) {
                    sendAction(MainAction.ShowInAppReview)
                }
            }

            // Unlike the two finishing branches above, this one also requires its own request
            // code.
            requestCode == FINISH_TASK_UNCOMPLETED_REQUEST_CODE &&
                requestResult is FinishTaskUncompletedResult -> {
                finishTaskShown = false
                reloadTaskCard()
                if (requestResult is FinishTaskUncompletedResult.ShowRateApp) {
                    sendAction(MainAction.ShowInAppReview)
                }
            }

            // A successful flexible edit reloads, an edit error shows its dialog, and anything
            // else, including null, is ignored.
            requestCode == FLEXIBLE_EDIT_TASK_REQUEST_CODE -> {
                when (requestResult) {
                    is IxsaRaResult.TaskEditSuccess -> {
                        reloadTaskCard()
                    }
                    is IxsaRaResult.TaskEditError -> {
                        showTaskEditError(requestResult)
                    }
                    else -> Unit
                }
            }

            // Reloads after the edit error dialog closes, whatever action ended it.
            requestCode == TASK_EDIT_ERROR_REQUEST_CODE -> {
                reloadTaskCard()
            }
        }
    }

    /**
     * Request codes run from 0 to 24 with no repeats. onNavigationResult tells flows apart by
     * these values, so a new code must not reuse one of them.
     */
    companion object {
        // коды запросов
        private const val ADMISSIONS_DIALOG_REQUEST_CODE = 0
        private const val PAYMENT_REQUEST = 1
        private const val PHONE_VERIFICATION_DIALOG = 2
        private const val PHONE_VERIFICATION_DIALOG_FROM_INFO = 3
        private const val PHONE_VERIFICATION_REQUEST_CODE = 4
        private const val CHANGE_PHONE_NUMBER_REQUEST_CODE = 5
        private const val ADD_OFFER_V2 = 6
        private const val ABOUT_SKILLS_REQUEST = 7
        private const val FINISH_TASK_REQUEST_CODE = 8
        private const val EDIT_TASK_REQUEST_CODE = 9
        private const val B2B_ADD_OFFER_REQUEST_CODE = 10
        private const val B2B_ADD_OFFER_VALIDATION = 11
        /**
         * FINISH_TASK is separate from FINISH_TASK_REQUEST_CODE; its branch reloads for any
         * result, while the other needs an EmptyRequestResult.
         */
        private const val FINISH_TASK = 12
        private const val VACANCY_PHONE_VERIFICATION_DIALOG = 13
        private const val VACANCY_PHONE_VERIFICATION_DIALOG_FROM_INFO = 14
        private const val TASK_COMPLAINT = 15
        private const val VERIFICATION_REQUEST = 16
        private const val BUY_OFFERS_PACK_REQUEST_CODE = 17
        private const val RELOAD_REQUEST_CODE = 18
        private const val CLOSE_TASK = 19
        private const val SHOW_FINISH_TASK_AFTER_OFFER_REQUEST_CODE = 20
        private const val EXPLAIN_REASON_PAUSE_OFFERS_DIALOG_REQUEST_CODE = 21
        private const val FINISH_TASK_UNCOMPLETED_REQUEST_CODE = 22
        private const val FLEXIBLE_EDIT_TASK_REQUEST_CODE = 23
        private const val TASK_EDIT_ERROR_REQUEST_CODE = 24
    }
}
