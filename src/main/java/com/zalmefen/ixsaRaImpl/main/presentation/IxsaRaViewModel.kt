/*
 * Drives a step-by-step form screen that either creates a new task or edits an existing one,
 * depending on which kind of request it was built with. On start it clears phone state and
 * initializes the form for that request kind. After that, main-button clicks advance steps through
 * the put-step interactors and back presses go through the back-step interactors. When creation
 * reaches its last step the task is uploaded, and that upload can turn into a phone verification
 * whose outcome returns through onNavigationResult. Dialog answers come back with request codes
 * that select retry, cancel or exit, and edit-flow failures are handed back as the screen's result
 * instead of being shown as dialogs.
 */
package com.zalmefen.ixsaRaImpl.main.presentation

import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRa.IxsaRaResult
import com.zalmefen.ixsaRaImpl.main.interactor.EventController
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepMineRioEdit
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentSuggest
import com.zalmefen.ixsaRaImpl.main.interactor.InitFlexibleEdit
import com.zalmefen.ixsaRaImpl.main.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.InitFromDraftIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepMineRioEdit
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.SetProgressForPhoneScreenIxsaRa
import com.zalmefen.ixsaRaImpl.main.interactor.TaskCreationNavigator
import com.zalmefen.ixsaRaImpl.main.interactor.UpdateCurrentSuggest
import com.zalmefen.ixsaRaImpl.main.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearEditRepositories
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ClearRepositories
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.InitPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.webView.WebViewRequest
import errors2.NetworkErrorMapper
import resourceids.dimens.MessageKey
import java.io.Serializable

/**
 * The request is fixed for the whole lifetime of the view model, and checks of whether it is
 * IxsaRaRequest.EditTask split every flow into an edit branch and a create branch. Those checks
 * appear in handleEvent, onBackPressed and showCancelDialog. Each injected interactor is called
 * for one operation.
 */
class IxsaRaViewModel(
    override val uiStateReducer: IxsaRaReducer,
    baseViewModelDependencies: ComposeRootDependencies,
    private val request: IxsaRaRequest,
    private val initBrivoVia: InitIxsaRa,
    private val initFlexibleEdit: InitFlexibleEdit,
    private val initFromDraftInteractor: InitFromDraftIxsaRa,
    private val putStepIxsaRa: PutStepIxsaRa,
    private val putStepMineRioEdit: PutStepMineRioEdit,
    private val getBackStepIxsaRa: GetBackStepIxsaRa,
    private val getBackStepMineRioEdit: GetBackStepMineRioEdit,
    private val phone: InitPhone,
    private val getPhone: GetPhone,
    private val setPhone: SetPhone,
    private val clearPhone: ClearPhone,
    private val repositories: ClearRepositories,
    private val clearEditRepositories: ClearEditRepositories,
    private val uploadTaskIxsaRa: UploadTaskIxsaRa,
    private val eventController: EventController,
    private val setProgressForPhoneScreenIxsaRa: SetProgressForPhoneScreenIxsaRa,
    private val showSuccess: TaskCreationNavigator,
    private val getCurrentFormId: GetCurrentFormId,
    private val taskSuggestsManager: SoltaZoInteractors,
    private val getCurrentSuggest: GetCurrentSuggest,
    private val updateCurrentSuggest: UpdateCurrentSuggest,
) : BaseComposeScreenViewModel<ScreenState, ScreenEvent>() {

    /**
     * Every user-facing string, including mapped network error text, is read through
     * resourcesManager on this object.
     */
    override val screenResources: ComposeRootDependencies = baseViewModelDependencies

    /**
     * Both calls run inside one launched task, so phone state is cleared before initForm starts
     * and not alongside it.
     */
    init {
        launchTaskWithProgress {
            clearPhone.invoke()
            initForm(request)
        }
    }

    /**
     * Results are routed by their runtime type. Dialog results are then routed by requestCode,
     * while phone verification results are matched by type alone. Any other result, or a dialog
     * result whose code is not listed below, is dropped.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?,
    ) {
        if (requestResult is ComposeInfoDialogResult) {
            val clickedButton = requestResult.action

            // Dialogs from showSingleButtonError carry a null code by default, so closing them
            // matches no branch and does nothing.
            when (requestCode) {
                REQUEST_CANCEL_TASK -> {
                    // Only the confirm button abandons creation; the negative button or a dismiss
                    // keeps the user on the form.
                    if (clickedButton == ComposeInfoDialogResult.Action.PositivePressed) {
                        cancelTaskCreation()
                    } else {
                        // do nothing
                    }
                }
                // For create-flow init failures, retry reruns initForm with the request given to
                // the constructor, which clears the repositories again first. Negative or dismiss
                // abandons creation and sends the cancel event.
                REQUEST_INIT_MANUALLY, REQUEST_INIT_FROM_SUGGEST, REQUEST_INIT_FROM_DRAFT,
                REQUEST_INIT_FROM_LANDING_DEEPLINK, REQUEST_INIT_FROM_RECOMMENDATION -> {
                    when (clickedButton) {
                        ComposeInfoDialogResult.Action.PositivePressed -> {
                            launchTaskWithProgress { initForm(request) }
                        }

                        ComposeInfoDialogResult.Action.NegativePressed,
                        ComposeInfoDialogResult.Action.Dismissed,
                        -> cancelTaskCreation()

                        else -> {}
                    }
                }

                // An edit init failure that is declined leaves through onEditCancel, which clears
                // the repositories and goes back without sending the cancel analytics event.
                REQUEST_INIT_FROM_EDIT -> {
                    when (clickedButton) {
                        ComposeInfoDialogResult.Action.PositivePressed -> {
                            launchTaskWithProgress { initForm(request) }
                        }

                        ComposeInfoDialogResult.Action.NegativePressed,
                        ComposeInfoDialogResult.Action.Dismissed,
                        -> onEditCancel()

                        else -> {}
                    }
                }
            }
        } else if (requestResult is VerifyPhoneNumberResult.Success) {
            // isUploading is raised before this upload and lowered again only on Error or
            // ActivatePhone. After a Success it stays true, so later create-flow main-button
            // clicks are ignored.
            launchTaskWithProgress {
                isUploading = true
                // After verification the upload is called with true, while the upload at the end
                // of handleCreateStepClick passes false.
                when (val result = uploadTaskIxsaRa.invoke(true)) {
                    is UploadTaskIxsaRa.UploadResult.Success -> {
                        clearPhone.invoke()
                        completeTaskCreation(result)
                    }

                    is UploadTaskIxsaRa.UploadResult.Error -> {
                        isUploading = false
                        showSingleButtonError(
                            NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                        )
                    }

                    is UploadTaskIxsaRa.UploadResult.ActivatePhone -> {
                        isUploading = false
                        initPhone(result)
                    }
                }
            }
        } else if (requestResult is VerifyPhoneNumberResult.AlreadyActivated) {
            // This branch handles the same three outcomes as the Success branch above, but it uses
            // launchTask rather than launchTaskWithProgress and never touches isUploading.
            launchTask {
                when (val result = uploadTaskIxsaRa.invoke(true)) {
                    is UploadTaskIxsaRa.UploadResult.Success -> {
                        clearPhone.invoke()
                        completeTaskCreation(result)
                    }

                    is UploadTaskIxsaRa.UploadResult.Error -> {
                        showSingleButtonError(
                            NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                        )
                    }

                    is UploadTaskIxsaRa.UploadResult.ActivatePhone -> {
                        initPhone(result)
                    }
                }
            }
        } else {
            // ignore
        }
    }

    /**
     * Every ScreenEvent subtype is listed, with Empty as an explicit no-op.
     */
    override fun handleEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.Empty -> {}

            is ScreenEvent.MainButtonClickEvent -> launchTaskWithProgress {
                // Edit clicks always reach the step interactor. Create clicks are skipped while
                // isUploading is true, which avoids starting a second step or upload during the
                // post-verification upload.
                if (request is IxsaRaRequest.EditTask) {
                    handleEditStepClick(request)
                } else {
                    when {
                        !isUploading -> handleCreateStepClick()
                        else -> { /* ignore */
                        }
                    }
                }
            }

            is ScreenEvent.UpdateScreen -> updateUi()

            is ScreenEvent.MainButtonBubbleUrlClick -> {
                // No request code is passed, so nothing in onNavigationResult reacts when the web
                // view closes.
                requestActivity(WebViewRequest(url = event.url))
            }

            is ScreenEvent.AttemptExitEvent -> {
                // In the edit flow this exits at once through onEditCancel; in the create flow it
                // first asks for confirmation.
                showCancelDialog()
            }

            is ScreenEvent.NavigationBackEvent -> {
                onBackPressed()
            }

            is ScreenEvent.ReinitFormBySuggestEvent -> launchTaskWithProgress {
                // Any result other than Success leaves the current form untouched and shows
                // nothing.
                val result = getCurrentSuggest.execute()
                if (result is GetCurrentSuggest.Result.Success) {
                    // Unlike initForm, this path does not clear the repositories before
                    // reinitializing.
                    prepareSuggests()
                    // The category id is set to -1 here. An init error here opens the
                    // REQUEST_INIT_FROM_SUGGEST dialog, whose retry uses the original request.
                    initSuggestForm(
                        IxsaRaRequest.Suggest(
                            categoryId = -1,
                            subcategoryId = result.suggest.subcategoryId,
                            text = result.suggest.text,
                            suggestionId = result.suggest.suggestionId,
                            suggestionType = result.suggest.suggestionType,
                            suggestStartType = IxsaRaRequest.Suggest.StartType.ON_SUGGEST_CLICKED,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The edit branch moves back by taskId and passes its validation and unknown failures back as
     * screen results. The create branch moves back with no argument and reports network failures
     * in a dialog.
     */
    fun onBackPressed() {
        launchTaskWithProgress {
            if (request is IxsaRaRequest.EditTask) {
                when (val result = getBackStepMineRioEdit.execute(request.taskId)) {
                    is GetBackStepMineRioEdit.Result.Success -> {
                        if (!result.canMoveBack) {
                            // Ошибок нет, но мы на первом шаге. Выходим из сценария редактирования
                            onEditCancel()
                        } else {
                            // Ошибок нет, просто перезагружаем UI с контентом
                            updateUi()
                        }
                    }

                    is GetBackStepMineRioEdit.Result.SideError -> {
                        // Перезагружаем UI с текущим контентом
                        updateUi()
                    }

                    is GetBackStepMineRioEdit.Result.NetworkError -> {
                        // A network failure on an edit back step keeps the user on the screen with
                        // a dismiss-only dialog.
                        showSingleButtonError(
                            NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                        )
                    }

                    is GetBackStepMineRioEdit.Result.ValidationError.VersionError -> {
                        showTaskEditErrorForEdit(
                            IxsaRaResult.TaskEditError.VersionError(result.message),
                        )
                    }

                    is GetBackStepMineRioEdit.Result.ValidationError.LegacyDetailsError -> {
                        showTaskEditErrorForEdit(
                            IxsaRaResult.TaskEditError.LegacyDetailsError(result.message),
                        )
                    }

                    is GetBackStepMineRioEdit.Result.ValidationError.PhoneError -> {
                        showTaskEditErrorForEdit(
                            IxsaRaResult.TaskEditError.PhoneError(result.message),
                        )
                    }

                    is GetBackStepMineRioEdit.Result.UnknownError -> {
                        // The unknown-error text comes from resources, because this result carries
                        // no message of its own.
                        showTaskEditErrorForEdit(
                            IxsaRaResult.TaskEditError.UnknownError(
                                message = screenResources.resourcesManager.getString(MessageKey.unknownError),
                            ),
                        )
                    }
                }
                // The early return keeps edit requests away from the create-flow steps below,
                // including clearPhone.
                return@launchTaskWithProgress
            }

            // In the create flow, phone state is dropped on every back press before the step moves
            // back.
            clearPhone.invoke()
            when (val result = getBackStepIxsaRa.invoke()) {
                is GetBackStepIxsaRa.StepResult.Error -> {
                    showSingleButtonError(
                        NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                    )
                }

                is GetBackStepIxsaRa.StepResult.Success -> {
                    if (!result.canMoveBack) {
                        // Ошибок нет, но мы на первом шаге. Предлагаем уйти из экрана
                        showCancelDialog()
                    } else {
                        // The screen-open analytics event is sent only when a step was actually
                        // left, not when the first step triggers the exit dialog.
                        eventController.sendProcessScreenOpenEvent()
                        updateUi()
                    }
                }
            }
        }
    }

    /**
     * True only from the start of the upload after a successful verification until that upload
     * ends in Error or ActivatePhone; it is never reset after a Success.
     */
    private var isUploading = false

    /**
     * Repositories are cleared and suggests are prepared before any init, so a retry starts from
     * empty state. The when covers every request kind, so a new kind needs a branch here and an
     * error-dialog request code.
     */
    private suspend fun initForm(request: IxsaRaRequest) {
        clearRepositories()
        prepareSuggests()
        return when (request) {
            is IxsaRaRequest.Suggest -> initSuggestForm(request)
            is IxsaRaRequest.Draft -> initDraftForm(request)
            is IxsaRaRequest.Manual -> initManuallyForm(request)
            is IxsaRaRequest.Recommendation -> initRecommendationForm(request)
            is IxsaRaRequest.EditTask -> initEditForm(initInfo = request)
            is IxsaRaRequest.LandingDeeplink -> initLandingForm(request)
        }
    }

    private suspend fun prepareSuggests() {
        taskSuggestsManager.runInitSoltaZo()
    }

    /**
     * This is the only init that passes suggestion fields. On success it sends the two analytics
     * events but, unlike the draft init, does not call updateUi.
     */
    private suspend fun initSuggestForm(request: IxsaRaRequest.Suggest) {
        when (
            val result = initBrivoVia.execute(
                origin = TaskOrigin.SUGGEST,
                subcategoryId = request.subcategoryId,
                suggestionType = request.suggestionType,
                suggestionId = request.suggestionId,
                text = request.text,
                suggestStartType = request.suggestStartType,
                serviceId = null,
                serviceClarificationId = null,
            )
        ) {
            is InitIxsaRa.ExecuteResult.Error -> {
                showErrorDialog(
                    REQUEST_INIT_FROM_SUGGEST,
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is InitIxsaRa.ExecuteResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                eventController.sendProcessScreenOpenEvent()
            }
        }
    }

    /**
     * Drafts go through a separate interactor keyed by subcategoryId and formId with the
     * CONTINUATION origin. It is the only create init that refreshes the UI itself on success.
     */
    private suspend fun initDraftForm(request: IxsaRaRequest.Draft) {
        when (val result = initFromDraftInteractor.execute(request.subcategoryId, request.formId, TaskOrigin.CONTINUATION)) {
            is InitFromDraftIxsaRa.Result.Error -> {
                showErrorDialog(
                    REQUEST_INIT_FROM_DRAFT,
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is InitFromDraftIxsaRa.Result.Success -> {
                eventController.sendStartTaskCreatingEvent()

                eventController.sendProcessScreenOpenEvent()

                updateUi()
            }
        }
    }

    /**
     * Manual start passes only the subcategory; every suggestion and service field is null.
     */
    private suspend fun initManuallyForm(request: IxsaRaRequest.Manual) {
        when (
            val result = initBrivoVia.execute(
                origin = TaskOrigin.MANUAL,
                subcategoryId = request.subcategoryId,
                suggestionType = null,
                suggestionId = null,
                text = null,
                suggestStartType = null,
                serviceId = null,
                serviceClarificationId = null,
            )
        ) {
            is InitIxsaRa.ExecuteResult.Error -> {
                showErrorDialog(
                    REQUEST_INIT_MANUALLY,
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is InitIxsaRa.ExecuteResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                eventController.sendProcessScreenOpenEvent()
            }
        }
    }

    /**
     * This matches the manual init except for the NEXT_TASK_RECOMMENDATION origin and its own
     * error request code.
     */
    private suspend fun initRecommendationForm(request: IxsaRaRequest.Recommendation) {
        when (
            val result = initBrivoVia.execute(
                origin = TaskOrigin.NEXT_TASK_RECOMMENDATION,
                subcategoryId = request.subcategoryId,
                suggestionType = null,
                suggestionId = null,
                text = null,
                suggestStartType = null,
                serviceId = null,
                serviceClarificationId = null,
            )
        ) {
            is InitIxsaRa.ExecuteResult.Error -> {
                showErrorDialog(
                    REQUEST_INIT_FROM_RECOMMENDATION,
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is InitIxsaRa.ExecuteResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                eventController.sendProcessScreenOpenEvent()
            }
        }
    }

    /**
     * The landing's default title is passed in the suggest-text slot, and it is the only init that
     * sets serviceId and serviceClarificationId.
     */
    private suspend fun initLandingForm(request: IxsaRaRequest.LandingDeeplink) {
        when (
            val result = initBrivoVia.execute(
                origin = TaskOrigin.DEEP_LINK_LANDINGS,
                subcategoryId = request.subcategoryId,
                suggestionType = null,
                suggestionId = null,
                text = request.defaultTitle,
                suggestStartType = null,
                serviceId = request.serviceId,
                serviceClarificationId = request.serviceClarificationId,
            )
        ) {
            is InitIxsaRa.ExecuteResult.Error -> {
                showErrorDialog(
                    REQUEST_INIT_FROM_LANDING_DEEPLINK,
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is InitIxsaRa.ExecuteResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                eventController.sendProcessScreenOpenEvent()
            }
        }
    }

    /**
     * The executor count from the upload result is passed to the phone init. On Error the UI is
     * only refreshed, with no dialog. On Success the phone-screen progress update is started in
     * its own task rather than awaited here, and then the UI is refreshed.
     */
    private suspend fun initPhone(uploadResult: UploadTaskIxsaRa.UploadResult.ActivatePhone) {
        when (phone.invoke(uploadResult.countExecutors)) {
            is InitPhone.Result.Error -> {
                updateUi()
            }

            is InitPhone.Result.Success -> {
                updateProgressForPhoneScreen()
                updateUi()
            }
        }
    }

    /**
     * Launched as a new task from inside the step-click task. It clears every repository before
     * handing TaskEditSuccess back as the screen result.
     */
    private fun onEditSuccess() {
        launchTaskAndUpdate {
            clearRepositories()
            postActivityResult(IxsaRaResult.TaskEditSuccess)
        }
    }

    /**
     * Clears both the edit and create repositories before leaving, and sends no analytics event.
     */
    private fun onEditCancel() {
        launchTaskAndUpdate {
            clearRepositories()
            navigateBack()
        }
    }

    /**
     * The phone check runs before any step is put. A Success phone result always ends the click,
     * either by storing the phone or by asking for verification, and only an Empty result lets the
     * step be put and, at the end, uploaded.
     */
    private suspend fun handleCreateStepClick() {
        when (val result = getPhone.getPhone()) {
            is GetPhone.PhoneResult.Success -> {
                val phone = result.phone
                // The phone counts as usable only if it is non-blank and at least 3 characters
                // long after trimming. For example, "  12 " trims to "12", which is length 2, so
                // it is stored through setPhone and the UI refreshed. "12345" has length 5, so it
                // goes on to verification.
                val phoneIsActivated = !phone.formattedPhone.isBlank() && phone.formattedPhone.trim().length >= 3
                if (!phoneIsActivated) {
                    // The fetched isActivated flag and countExecutors are passed through
                    // unchanged.
                    setPhone.setPhone(phone.formattedPhone, phone.isActivated, true, phone.countExecutors)
                    updateUi()
                    return
                }
                // The verification result comes back through onNavigationResult, which matches it by
                // result type, not by this request code.
                requestActivity(
                    activityRequest = VerifyPhoneNumberRequest(phone.formattedPhone),
                    requestCode = REQUEST_VALIDATE_PHONE,
                )
                return
            }

            is GetPhone.PhoneResult.Empty -> {}
        }

        // ValidationError and SideError need no handling here. Only a network Error opens a
        // dialog, and End moves on to the upload.
        when (val result = putStepIxsaRa.execute()) {
            is PutStepIxsaRa.ExecuteResult.ValidationError -> {}

            is PutStepIxsaRa.ExecuteResult.Error -> {
                showSingleButtonError(
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is PutStepIxsaRa.ExecuteResult.Success -> {
                eventController.sendProcessScreenOpenEvent()
            }

            PutStepIxsaRa.ExecuteResult.End -> {
                // This upload does not set isUploading, so only the post-verification upload
                // blocks further clicks.
                when (val uploadResult = uploadTaskIxsaRa.invoke(false)) {
                    is UploadTaskIxsaRa.UploadResult.Success -> {
                        // completeTaskCreation is reached here without clearPhone, unlike both
                        // upload paths in onNavigationResult.
                        completeTaskCreation(uploadResult)
                    }

                    is UploadTaskIxsaRa.UploadResult.Error -> {
                        showSingleButtonError(
                            NetworkErrorMapper.map(uploadResult.networkError, screenResources.resourcesManager),
                        )
                    }

                    is UploadTaskIxsaRa.UploadResult.ActivatePhone -> {
                        initPhone(uploadResult)
                    }
                }
            }

            is PutStepIxsaRa.ExecuteResult.SideError -> {
                // ignore
            }
        }
    }

    /**
     * Each edit step is put by taskId. Network errors show a dialog, client errors are handed back
     * as the screen result, and validation and side errors need no handling here.
     */
    private suspend fun handleEditStepClick(request: IxsaRaRequest.EditTask) {
        val result = putStepMineRioEdit.execute(request.taskId)
        when (result) {
            is PutStepMineRioEdit.StepResult.Success -> {
                updateUi()
            }

            is PutStepMineRioEdit.StepResult.NetworkError -> {
                showSingleButtonError(
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is PutStepMineRioEdit.StepResult.ValidationError -> {
                // do nothing
            }

            is PutStepMineRioEdit.StepResult.End -> {
                // Reaching the last edit step finishes editing through onEditSuccess, which clears
                // repositories and posts TaskEditSuccess.
                onEditSuccess()
            }

            is PutStepMineRioEdit.StepResult.SideError -> {
                // do nothing
            }

            is PutStepMineRioEdit.StepResult.ClientError.LegacyDetailsError -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.LegacyDetailsError(result.message),
                )
            }

            is PutStepMineRioEdit.StepResult.ClientError.VersionError -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.VersionError(result.message),
                )
            }

            is PutStepMineRioEdit.StepResult.ClientError.PhoneError -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.PhoneError(result.message),
                )
            }

            else -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.UnknownError(
                        message = screenResources.resourcesManager.getString(MessageKey.unknownError),
                    ),
                )
            }
        }
    }

    /**
     * All edit identifiers from the request are passed, including hasOffers. Unlike the create
     * inits, success sends no analytics events and does not refresh the UI here.
     */
    private suspend fun initEditForm(initInfo: IxsaRaRequest.EditTask) {
        val result = initFlexibleEdit.execute(
            categoryId = initInfo.categoryId,
            subcategoryId = initInfo.subcategoryId,
            formId = initInfo.formId,
            stepName = initInfo.stepName,
            taskId = initInfo.taskId,
            hasOffers = initInfo.hasOffers,
        )

        when (result) {
            is InitFlexibleEdit.InitResult.Success -> {
                // do nothing
            }

            is InitFlexibleEdit.InitResult.Error -> {
                // Only network failures get a retry dialog. Its answer returns under
                // REQUEST_INIT_FROM_EDIT, where declining exits through onEditCancel.
                showErrorDialog(
                    REQUEST_INIT_FROM_EDIT,
                    NetworkErrorMapper.map(result.networkError, screenResources.resourcesManager),
                )
            }

            is InitFlexibleEdit.InitResult.StepError.LegacyDetailsError -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.LegacyDetailsError(result.message),
                )
            }

            is InitFlexibleEdit.InitResult.StepError.VersionError -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.VersionError(result.message),
                )
            }

            is InitFlexibleEdit.InitResult.StepError.PhoneError -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.PhoneError(result.message),
                )
            }

            else -> {
                showTaskEditErrorForEdit(
                    IxsaRaResult.TaskEditError.UnknownError(
                        screenResources.resourcesManager.getString(MessageKey.unknownError),
                    ),
                )
            }
        }
    }

    /**
     * Edit requests never see the confirmation dialog. Create requests get it under
     * REQUEST_CANCEL_TASK, where only the positive button leads to cancelTaskCreation.
     */
    private fun showCancelDialog() {
        if (request is IxsaRaRequest.EditTask) {
            onEditCancel()
        } else {
            requestDialog(
                ComposeInfoDialogRequest(
                    title = screenResources.resourcesManager.getString(MessageKey.cancelCreationTitle),
                    positiveButtonLabel = screenResources.resourcesManager.getString(MessageKey.cancelCreationConfirm),
                    negativeButtonLabel = screenResources.resourcesManager.getString(MessageKey.cancelCreationDismiss),
                    accent = ComposeInfoDialogRequest.AccentType.POSITIVE_ACCENTED,
                ),
                REQUEST_CANCEL_TASK,
            )
        }
    }

    /**
     * Builds a retry/cancel dialog. The requestCode is what lets onNavigationResult tell which
     * init failed and which exit path a decline takes.
     */
    private fun showErrorDialog(requestCode: Int?, error: String) {
        requestDialog(
            dialogRequest =
            ComposeInfoDialogRequest(
                title = screenResources.resourcesManager.getString(MessageKey.errorTitle),
                message = error,
                positiveButtonLabel = screenResources.resourcesManager.getString(MessageKey.errorRetry),
                negativeButtonLabel = screenResources.resourcesManager.getString(MessageKey.errorCancel),
                accent = ComposeInfoDialogRequest.AccentType.POSITIVE_ACCENTED,
            ),
            requestCode = requestCode,
        )
    }

    /**
     * Возвращает ошибку редактирования как результат экрана.
     */
    private fun showTaskEditErrorForEdit(error: IxsaRaResult.TaskEditError) {
        // Edit errors leave through postActivityResult rather than a dialog, so the opening screen
        // receives the error type and message.
        postActivityResult(error)
    }

    /**
     * Builds a dismiss-only dialog. With the default null code its result matches no branch in
     * onNavigationResult.
     */
    private fun showSingleButtonError(error: String, requestCode: Int? = null) {
        requestDialog(
            dialogRequest = ComposeInfoDialogRequest(
                title = screenResources.resourcesManager.getString(MessageKey.errorTitle),
                message = error,
                positiveButtonLabel = screenResources.resourcesManager.getString(MessageKey.errorDismiss),
            ),
            requestCode = requestCode,
        )
    }

    /**
     * navigateBack is called outside the launched block, so it does not wait for the cancel event
     * or the clearing. Only the create repositories are cleared here, while clearRepositories also
     * clears the edit ones.
     */
    private fun cancelTaskCreation() {
        launchTaskAndUpdate {
            eventController.sendCancelEvent()
            repositories.invoke()
        }
        navigateBack()
    }

    /**
     * Runs as its own progress task, so callers continue without waiting for it.
     */
    private fun updateProgressForPhoneScreen() {
        launchTaskWithProgress {
            setProgressForPhoneScreenIxsaRa.execute()
        }
    }

    /**
     * The published event uses the uploaded task's id and isSbr. Repositories are cleared and the
     * UI refreshed before the success navigation, which receives the id, subcategory and promo
     * code warning.
     */
    private suspend fun completeTaskCreation(uploadResult: UploadTaskIxsaRa.UploadResult.Success) {
        eventController.sendTaskPublishedEvent(uploadResult.task.id, uploadResult.task.isSbr)
        repositories.invoke()
        updateUi()
        showSuccess.navigate(uploadResult.task.id, uploadResult.task.subcategoryId, uploadResult.task.promoCodeWarning)
    }

    /**
     * Edit repositories are cleared first, then the create repositories. This is used by initForm,
     * onEditSuccess and onEditCancel.
     */
    private suspend fun clearRepositories() {
        clearEditRepositories.clearEditRepositories()
        repositories.invoke()
    }

    /**
     * Request codes must stay distinct because onNavigationResult chooses its dialog handling by
     * them. REQUEST_VALIDATE_PHONE is sent with the verification request but is not checked there.
     */
    companion object {
        private const val REQUEST_VALIDATE_PHONE = 10045
        private const val REQUEST_CANCEL_TASK = 10044
        private const val REQUEST_INIT_FROM_SUGGEST = 10046
        private const val REQUEST_INIT_MANUALLY = 10047
        private const val REQUEST_INIT_FROM_DRAFT = 10048
        private const val REQUEST_INIT_FROM_EDIT = 10051
        private const val REQUEST_INIT_FROM_RECOMMENDATION = 10049
        private const val REQUEST_INIT_FROM_LANDING_DEEPLINK = 10050
    }
}
