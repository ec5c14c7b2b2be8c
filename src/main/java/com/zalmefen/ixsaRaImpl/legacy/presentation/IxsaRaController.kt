/*
 * Runs a multi-step task form wizard in one of two modes, chosen by the incoming request: creating
 * a new task (manual, suggestion, recommendation, draft or landing start) or editing an existing
 * one. On the first connection it clears the stored phone and initializes the form through the
 * interactor that matches the request. After that, main-button taps submit the current step and
 * back taps fetch the previous one, and each result becomes a step screen, an error dialog, a
 * validation redraw, a phone screen or a final upload. Most suspending work runs through
 * launchWithProgress, which shares postedReason with postCallback, so a refused step redraws once
 * with ValidationError after the progress ends. Dialog and phone-verification answers come back
 * through onNavigationResult, keyed by the companion's request codes, and lead to a retry, a
 * cancel or an upload.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

import app.resources.ResourceProvider
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.app.navigation.DocumentViewRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRa.IxsaRaResult
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepMineRioEdit
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFlexibleEdit
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFromDraftIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.SetProgressForPhoneScreenIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearEditRepositories
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearRepositories
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest
import errors2.NetworkErrorMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import resourceids.dimens.MessageKey
import java.io.Serializable

/**
 * Drives the legacy flexible task wizard for both creating and editing a task. The variant of
 * ixsaRaRequest picks the init, step, back and cancel paths, and it never changes for
 * the life of the controller.
 */
class IxsaRaController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initBrivoVia: InitIxsaRa,
    private val initFlexibleEdit: InitFlexibleEdit,
    private val initFromDraftInteractor: InitFromDraftIxsaRa,
    private val putStepIxsaRa: PutStepIxsaRa,
    private val putStepMineRioEdit: PutStepMineRioEdit,
    private val getBackStepIxsaRa: GetBackStepIxsaRa,
    private val getBackStepMineRioEdit: GetBackStepMineRioEdit,
    private val getPhone: GetPhone,
    private val setPhone: SetPhone,
    private val clearPhone: ClearPhone,
    private val clearRepositories: ClearRepositories,
    private val clearEditRepositories: ClearEditRepositories,
    private val uploadTaskIxsaRa: UploadTaskIxsaRa,
    private val ixsaRaRequest: IxsaRaRequest,
    private val eventController: EventController,
    private val setProgressForPhoneScreenIxsaRa: SetProgressForPhoneScreenIxsaRa,
    private val resourcesManager: ResourceProvider,
    private val getCurrentFormId: GetCurrentFormId
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Set to true only when a phone verification succeeds and its upload starts, and set back to
     * false only when that upload fails or asks for phone activation. While it is true,
     * onMainButtonClick skips handleCreateStepClick, and after a successful upload it stays true
     * for the rest of the controller's life.
     */
    private var uploadInProgress: Boolean = false

    /** The reason the running launch redraws the frame with once its block ends (see launchWithProgress). */
    private var postedReason: UpdateReason2? = null

    /**
     * The frame's launches: the progress shows while the block runs, then the frame is redrawn once (title,
     * step, back move), for the reason the block posted (a refused step posts ValidationError) or none. The
     * reducer posts its results, so two redraws in a row would reach the view as the last one only.
     */
    private fun launchWithProgress(block: suspend CoroutineScope.() -> Unit) = launchTask {
        // The finally runs after withProgress whether the block returns, throws or is cancelled,
        // so on each of those paths the frame is redrawn and postedReason is read and reset.
        try {
            withProgress { block() }
        } finally {
            // also passes the current value to updateUi after the field is cleared. For example, a
            // step refused with SideError leaves ValidationError here, updateUi(ValidationError)
            // runs, and postedReason is null again. If nothing was posted, updateUi(null) runs.
            updateUi(postedReason.also { postedReason = null })
        }
    }

    /**
     * Only stores the reason; nothing is redrawn until the enclosing launchWithProgress block
     * ends, and a second call in the same block overwrites the first.
     */
    private fun postCallback(updateReason: UpdateReason2) {
        postedReason = updateReason
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Initialization runs only on the first connection, so a reconnect neither restarts the
        // wizard nor clears the phone again. clearPhone finishes before any init interactor is
        // called.
        if (isFirstConnection) {
            launchWithProgress {
                clearPhone()
                dispatchRequest(request = ixsaRaRequest)
            }
        }
    }

    // region call request

    private fun showErrorDialogWithCode(errorRequestCode: Int?, message: String) {
        // Retry is the positive button and Cancel the negative one. The request code lets
        // onNavigationResult tell which init failed and route Retry back to dispatchRequest. A
        // null code would match no branch there.
        showInfoDialog(
            request = InfoDialogRequest(
                title = resourcesManager.getString(MessageKey.ERROR_TITLE),
                message = message,
                positiveButtonLabel = resourcesManager.getString(MessageKey.RETRY),
                negativeButtonLabel = resourcesManager.getString(MessageKey.CANCEL)
            ),
            requestCode = errorRequestCode
        )
    }

    /**
     * Has a single OK button and a null request code, so onNavigationResult matches none of its
     * codes when this dialog closes and the wizard stays on the current step.
     */
    private fun showErrorDialog(message: String) {
        showInfoDialog(
            request = InfoDialogRequest(
                title = resourcesManager.getString(MessageKey.ERROR_TITLE),
                message = message,
                positiveButtonLabel = resourcesManager.getString(MessageKey.OK)
            ),
            requestCode = null
        )
    }

    // endregion

    private fun updateProgressForPhoneScreen() {
        // Runs in its own launchWithProgress rather than being awaited, so the caller goes on to
        // open the phone screen without waiting for this update; that launch also redraws the
        // frame when it ends.
        launchWithProgress { setProgressForPhoneScreenIxsaRa.execute() }
    }

    // region Edit Task

    private fun cancelEditTask() {
        // The clears run in a launched coroutine, and cancelActivity() below is not sequenced after
        // them. The screen may close before the repositories are empty.
        launchInScope {
            // Unlike onEditSuccess, this path clears the shared repositories before the edit ones.
            clearRepositories()
            clearEditRepositories.execute()
        }
        cancelActivity()
    }

    //  endregion

    private fun cancelTaskCreation() {
        // The cancel event is sent before the repositories are cleared, and cancelActivity() does
        // not wait for either.
        launchInScope {
            // The cancel event is sent only on this create path; cancelEditTask sends none.
            eventController.sendCancelEvent()
            clearRepositories()
        }
        cancelActivity()
    }

    // region init

    private suspend fun initManuallyForm(request: IxsaRaRequest.Manual) {
        // Manual start: only the category and subcategory come from the request, the origin is
        // MANUAL, and every suggestion and service field is null.
        val initResult = initBrivoVia.execute(
            categoryId = request.categoryId,
            origin = TaskOrigin.MANUAL,
            subcategoryId = request.subcategoryId,
            suggestionType = null,
            suggestionId = null,
            text = null,
            suggestStartType = null,
            serviceId = null,
            serviceClarificationId = null
        )

        // A failure does not open a step; it leaves the user on a Retry/Cancel dialog tagged
        // INIT_MANUALLY_ERROR_CODE.
        when (initResult) {
            is InitIxsaRa.InitResult.Error -> {
                val errorMessage = NetworkErrorMapper.map(
                    error = initResult.networkError,
                    resourceProvider = resourcesManager
                )
                showErrorDialogWithCode(
                    errorRequestCode = INIT_MANUALLY_ERROR_CODE,
                    message = errorMessage
                )
            }
            is InitIxsaRa.InitResult.Success -> {
                // The start event is sent only after a successful init. If a first attempt fails
                // and a retry succeeds, the event is sent once, on the attempt that succeeds.
                eventController.sendStartTaskCreatingEvent()
                // The step number comes from the init result, and hasOffers is false, as on every
                // create path here.
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            stepNumber = initResult.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Works like initManuallyForm, except that the origin is NEXT_TASK_RECOMMENDATION and a
     * failure is tagged INIT_RECOMMENDATION_ERROR_CODE.
     */
    private suspend fun initRecommendationForm(request: IxsaRaRequest.Recommendation) {
        val initResult = initBrivoVia.execute(
            categoryId = request.categoryId,
            origin = TaskOrigin.NEXT_TASK_RECOMMENDATION,
            subcategoryId = request.subcategoryId,
            suggestionType = null,
            suggestionId = null,
            text = null,
            suggestStartType = null,
            serviceId = null,
            serviceClarificationId = null
        )

        when (initResult) {
            is InitIxsaRa.InitResult.Error -> {
                val errorMessage = NetworkErrorMapper.map(
                    error = initResult.networkError,
                    resourceProvider = resourcesManager
                )
                showErrorDialogWithCode(
                    errorRequestCode = INIT_RECOMMENDATION_ERROR_CODE,
                    message = errorMessage
                )
            }
            is InitIxsaRa.InitResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            stepNumber = initResult.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Init form from Suggest screen
     */
    private suspend fun initSuggestForm(request: IxsaRaRequest.Suggest) {
        // The suggestion fields and the typed text are passed through from the request, while both
        // service ids stay null. A failure is tagged INIT_SUGGESTION_ERROR_CODE.
        val initResult = initBrivoVia.execute(
            categoryId = request.categoryId,
            origin = TaskOrigin.SUGGEST,
            subcategoryId = request.subcategoryId,
            suggestionType = request.suggestionType,
            suggestionId = request.suggestionId,
            text = request.text,
            suggestStartType = request.suggestStartType,
            serviceId = null,
            serviceClarificationId = null
        )

        when (initResult) {
            is InitIxsaRa.InitResult.Error -> {
                val errorMessage = NetworkErrorMapper.map(
                    error = initResult.networkError,
                    resourceProvider = resourcesManager
                )
                showErrorDialogWithCode(
                    errorRequestCode = INIT_SUGGESTION_ERROR_CODE,
                    message = errorMessage
                )
            }
            is InitIxsaRa.InitResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            stepNumber = initResult.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
        }.exhaustive
    }

    /**
     * A draft is restored by its formId through a separate interactor with origin CONTINUATION. On
     * success it sends the same start event and opens the step the interactor returns.
     */
    private suspend fun initDraftForm(request: IxsaRaRequest.Draft) {
        val initResult = initFromDraftInteractor.execute(
            formId = request.formId,
            origin = TaskOrigin.CONTINUATION
        )

        when (initResult) {
            is InitFromDraftIxsaRa.InitResult.Error -> {
                val errorMessage = NetworkErrorMapper.map(
                    error = initResult.networkError,
                    resourceProvider = resourcesManager
                )
                showErrorDialogWithCode(
                    errorRequestCode = INIT_FROM_DRAFT_ERROR_CODE,
                    message = errorMessage
                )
            }
            is InitFromDraftIxsaRa.InitResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            stepNumber = initResult.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Edit mode has no retry dialog. A network error shows the OK-only dialog, and field errors
     * are passed to the view as the same LegacyError types that onTaskEditError accepts.
     */
    private suspend fun initEditForm(initInfo: IxsaRaRequest.EditTask) {
        val initResult = initFlexibleEdit.execute(
            categoryId = initInfo.categoryId,
            subcategoryId = initInfo.subcategoryId,
            formId = initInfo.formId,
            stepName = initInfo.stepName,
            taskId = initInfo.taskId
        )

        // Any result type not listed, including other FieldError subtypes, falls to else and is
        // reported as UnknownError. No start event is sent in edit mode.
        when (initResult) {
            is InitFlexibleEdit.Result2.StepNumber -> {
                // The edit wizard opens at step 1. It carries the control preselected by the
                // request, that control's payload and the request's hasOffers.
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            isEditTask = true,
                            controlNameSelected = initInfo.controlNameSelected,
                            stepNumber = 1L,
                            controlSelectedPayload = initInfo.controlPayload,
                            hasOffers = initInfo.hasOffers
                        )
                    )
                )
            }
            is InitFlexibleEdit.Result2.Error -> {
                // show error dialog
                val errorMessage = NetworkErrorMapper.map(
                    error = initResult.networkError,
                    resourceProvider = resourcesManager
                )
                // The request code is null here, so closing this dialog neither retries nor
                // cancels the edit.
                showErrorDialog(errorMessage)
            }
            is InitFlexibleEdit.Result2.FieldError.LegacyDetailsError ->
                requestAdditional(AdditionalRequest.LegacyError.LegacyDetailsError(message = initResult.message))
            is InitFlexibleEdit.Result2.FieldError.VersionError ->
                requestAdditional(AdditionalRequest.LegacyError.VersionError(message = initResult.message))
            is InitFlexibleEdit.Result2.FieldError.PhoneError ->
                requestAdditional(AdditionalRequest.LegacyError.PhoneError(message = initResult.message))
            else -> requestAdditional(AdditionalRequest.LegacyError.UnknownError)
        }.exhaustive
    }

    /**
     * Landing deep link: defaultTitle becomes the task text and both service ids are passed on,
     * while the suggestion fields stay null.
     */
    private suspend fun initLandingForm(request: IxsaRaRequest.LandingDeeplink) {
        val initResult = initBrivoVia.execute(
            categoryId = request.categoryId,
            origin = TaskOrigin.DEEP_LINK_LANDINGS,
            subcategoryId = request.subcategoryId,
            suggestionType = null,
            suggestionId = null,
            text = request.defaultTitle,
            suggestStartType = null,
            serviceId = request.serviceId,
            serviceClarificationId = request.serviceClarificationId
        )

        when (initResult) {
            is InitIxsaRa.InitResult.Error -> {
                val errorMessage = NetworkErrorMapper.map(
                    error = initResult.networkError,
                    resourceProvider = resourcesManager
                )
                // onNavigationResult matches on this code to retry or cancel.
                showErrorDialogWithCode(
                    errorRequestCode = INIT_LANDING_ERROR_CODE,
                    message = errorMessage
                )
            }
            is InitIxsaRa.InitResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            stepNumber = initResult.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
        }.exhaustive
    }

    // endregion

    private suspend fun dispatchRequest(request: IxsaRaRequest) {
        // The request variant, fixed at construction, selects one init path. The retry branch of
        // onNavigationResult calls this again with the same request.
        when (request) {
            is IxsaRaRequest.Manual -> initManuallyForm(request)
            is IxsaRaRequest.Suggest -> initSuggestForm(request)
            is IxsaRaRequest.Recommendation -> initRecommendationForm(request)
            is IxsaRaRequest.Draft -> initDraftForm(request)
            is IxsaRaRequest.EditTask -> initEditForm(request)
            is IxsaRaRequest.LandingDeeplink -> initLandingForm(request)
        }
    }

    // region navigate on create task steps

    fun onTaskEditError(type: AdditionalRequest.LegacyError) {
        // Maps each legacy edit error to the matching TaskEditError. Only UnknownError has no
        // message of its own, so it gets the localized UNKNOWN_ERROR text.
        val result = when (type) {
            is AdditionalRequest.LegacyError.LegacyDetailsError ->
                IxsaRaResult.TaskEditError.LegacyDetailsError(message = type.message)
            is AdditionalRequest.LegacyError.VersionError ->
                IxsaRaResult.TaskEditError.VersionError(message = type.message)
            is AdditionalRequest.LegacyError.PhoneError ->
                IxsaRaResult.TaskEditError.PhoneError(message = type.message)
            is AdditionalRequest.LegacyError.UnknownError ->
                IxsaRaResult.TaskEditError.UnknownError(
                    message = resourcesManager.getString(MessageKey.UNKNOWN_ERROR)
                )
        }
        // The error travels as the result payload of finishActivityWithSuccess.
        finishActivityWithSuccess(result = result)
    }

    /**
     * Unlike cancelEditTask, the finish runs in the same coroutine after both clears, so the
     * screen is finished only after the clears have returned, and not at all if one of them
     * throws.
     */
    fun onEditSuccess() {
        launchInScope {
            clearEditRepositories.execute()
            clearRepositories()
            finishActivityWithSuccess(result = IxsaRaResult.TaskEditSuccess)
        }
    }

    /**
     * Called after a successful upload from both the form's final step and the phone verification
     * answers. The published event reads the task id and isSbr from the response, the repositories
     * are cleared, and then the success screen is requested with the task's subcategory and id.
     */
    private suspend fun completeTaskCreation(uploadResponse: UploadTaskIxsaRa.WizardResult.Success) {
        eventController.sendTaskPublishedEvent(
            taskId = uploadResponse.task.id,
            isSbr = uploadResponse.task.isSbr
        )
        clearRepositories()
        requestAdditional(
            AdditionalRequest.LaunchSuccessScreenAdditionalRequest(
                subcategoryId = uploadResponse.task.subcategoryId,
                taskId = uploadResponse.task.id
            )
        )
    }

    /**
     * Submits the current edit step for the request's task. The result picks the next step, a
     * ValidationError redraw (for both SideError and ValidationError), an OK-only error dialog,
     * the edit-success request or a LegacyError request; unlisted results become UnknownError.
     */
    private suspend fun handleEditStepClick(request: IxsaRaRequest.EditTask) {
        when (
            val result = putStepMineRioEdit.execute(
                taskId = request.taskId
            )
        ) {
            is PutStepMineRioEdit.Result.Success ->
                requestAdditional(
                    AdditionalRequest.InitStepFragmentAdditionalRequest(
                        navRequest = IxsaRaStepRequest(
                            isEditTask = true,
                            stepNumber = result.stepNumber,
                            hasOffers = request.hasOffers
                        )
                    )
                )

            is PutStepMineRioEdit.Result.NetworkError -> {
                // A network failure only shows the OK dialog, so the user stays on the step and
                // can tap the main button again.
                val rawMessage = NetworkErrorMapper.map(
                    error = result.networkError,
                    resourceProvider = resourcesManager
                )
                showErrorDialog(message = rawMessage)
            }
            is PutStepMineRioEdit.Result.SideError ->
                postCallback(WizardUpdateReason.ValidationError)

            is PutStepMineRioEdit.Result.ValidationError ->
                postCallback(WizardUpdateReason.ValidationError)

            is PutStepMineRioEdit.Result.End ->
                requestAdditional(AdditionalRequest.OnTaskEditSuccessAdditionalRequest)

            is PutStepMineRioEdit.Result.Error.LegacyDetailsError ->
                requestAdditional(AdditionalRequest.LegacyError.LegacyDetailsError(message = result.message))
            is PutStepMineRioEdit.Result.Error.VersionError ->
                requestAdditional(AdditionalRequest.LegacyError.VersionError(message = result.message))
            is PutStepMineRioEdit.Result.Error.PhoneError ->
                requestAdditional(AdditionalRequest.LegacyError.PhoneError(message = result.message))

            else -> requestAdditional(AdditionalRequest.LegacyError.UnknownError)
        }
    }

    /**
     * Create-mode submit. When getPhone returns a phone, the tap checks or verifies that phone
     * instead of submitting a step; only with Empty is the step sent through putStepIxsaRa.
     */
    private suspend fun handleCreateStepClick() {
        val phone = getPhone()
        when (phone) {
            is GetPhone.Result.Success -> {
                // a missing or too short number is saved for activation instead of being verified
                if (phone.phone.formattedPhone.isEmpty() || phone.phone.formattedPhone.trim().length < 3) {
                    // Example: formattedPhone " 12 " trims to "12", which has length 2, so the
                    // number is stored back unchanged with hasError = true and the frame is
                    // redrawn. "+1 555" trims to length 6, passes, and goes to verification.
                    setPhone(
                        phone = phone.phone.formattedPhone,
                        isActivated = phone.phone.isActivated,
                        hasError = true,
                        countExecutors = phone.phone.countExecutors
                    )
                    // updateUi is called here with no reason, and launchWithProgress redraws again
                    // with postedReason when the block ends.
                    updateUi()
                } else {
                    // The answer returns to onNavigationResult. It starts the upload on Success or
                    // AlreadyActivated, and any other verification result leaves the form as it
                    // is.
                    navigateTo(
                        request = VerifyPhoneNumberRequest(
                            phoneNumber = phone.phone.formattedPhone,
                            openingSource = VerifyPhoneNumberRequest.OpeningSource.FLEX_FORM

                        ),
                        requestCode = PHONE_VERIFICATION_CODE
                    )
                }
            }
            // With no phone stored, the current form step is submitted to the server.
            GetPhone.Result.Empty -> {
                val putStepResult = putStepIxsaRa.execute()
                when (putStepResult) {
                    is PutStepIxsaRa.ExecuteResult.Success -> {
                        requestAdditional(
                            AdditionalRequest.InitStepFragmentAdditionalRequest(
                                navRequest = IxsaRaStepRequest(
                                    stepNumber = putStepResult.stepNumber,
                                    hasOffers = false
                                )
                            )
                        )
                    }

                    is PutStepIxsaRa.ExecuteResult.Error -> {
                        showErrorDialog(
                            message = NetworkErrorMapper.map(
                                error = putStepResult.networkError,
                                resourceProvider = resourcesManager
                            )
                        )
                    }

                    is PutStepIxsaRa.ExecuteResult.ValidationError ->
                        postCallback(WizardUpdateReason.ValidationError)

                    is PutStepIxsaRa.ExecuteResult.SideError ->
                        postCallback(WizardUpdateReason.ValidationError)

                    // End means no steps remain. The task is uploaded with isPhoneScreen false,
                    // while the verification paths in onNavigationResult pass true.
                    PutStepIxsaRa.ExecuteResult.End -> {
                        val uploadResult = uploadTaskIxsaRa.invoke(isPhoneScreen = false)
                        when (uploadResult) {
                            is UploadTaskIxsaRa.WizardResult.Success -> {
                                completeTaskCreation(uploadResponse = uploadResult)
                            }

                            is UploadTaskIxsaRa.WizardResult.Error -> {
                                showErrorDialog(
                                    message = NetworkErrorMapper.map(
                                        error = uploadResult.networkError,
                                        resourceProvider = resourcesManager
                                    )
                                )
                            }
                            is UploadTaskIxsaRa.WizardResult.ActivatePhone -> {
                                // The phone screen's progress update is started in a separate
                                // launch. Then the view is asked to open the phone screen with the
                                // form id and executor count from the upload result.
                                updateProgressForPhoneScreen()
                                requestAdditional(
                                    AdditionalRequest.LaunchPhoneScreenAdditionalRequest(
                                        navRequest = PhoneScreenRequest(
                                            formId = uploadResult.formId,
                                            countExecutors = uploadResult.countExecutors
                                        )
                                    )
                                )
                            }
                        }
                    }
                }.exhaustive
            }
        }.exhaustive
    }

    // endregion

    fun moveBack() {
        // Back navigation runs under the progress overlay. The request variant chooses between the
        // edit back step, looked up by task id, and the create back step.
        launchWithProgress {
            val request = ixsaRaRequest
            if (request is IxsaRaRequest.EditTask) {
                // Each edit back result maps the same way as a submit result: a step, a
                // ValidationError redraw, an OK-only error dialog or a LegacyError request.
                when (val result = getBackStepMineRioEdit.execute(request.taskId)) {
                    is GetBackStepMineRioEdit.Result.Success ->
                        requestAdditional(
                            AdditionalRequest.InitStepFragmentAdditionalRequest(
                                navRequest = IxsaRaStepRequest(
                                    isEditTask = true,
                                    stepNumber = result.stepNumber,
                                    hasOffers = request.hasOffers
                                )
                            )
                        )

                    is GetBackStepMineRioEdit.Result.SideError ->
                        postCallback(WizardUpdateReason.ValidationError)

                    is GetBackStepMineRioEdit.Result.NetworkError -> {
                        val rawMessage = NetworkErrorMapper.map(
                            error = result.networkError,
                            resourceProvider = resourcesManager
                        )
                        showErrorDialog(message = rawMessage)
                    }

                    is GetBackStepMineRioEdit.Result.Error.LegacyDetailsError ->
                        requestAdditional(AdditionalRequest.LegacyError.LegacyDetailsError(message = result.message))

                    is GetBackStepMineRioEdit.Result.Error.PhoneError ->
                        requestAdditional(AdditionalRequest.LegacyError.PhoneError(message = result.message))

                    is GetBackStepMineRioEdit.Result.Error.VersionError ->
                        requestAdditional(AdditionalRequest.LegacyError.VersionError(message = result.message))

                    GetBackStepMineRioEdit.Result.UnknownError ->
                        requestAdditional(AdditionalRequest.LegacyError.UnknownError)
                }
            } else {
                // On the create path the stored phone is cleared first, as in notifyConnected,
                // before the previous step is fetched.
                clearPhone()
                // Only this path sets isMoveBack on the step request. A network error shows the
                // OK-only dialog and keeps the current step.
                val backStepResult = getBackStepIxsaRa.invoke()
                when (backStepResult) {
                    is GetBackStepIxsaRa.Result.Success -> {
                        requestAdditional(
                            AdditionalRequest.InitStepFragmentAdditionalRequest(
                                navRequest = IxsaRaStepRequest(
                                    isMoveBack = true,
                                    stepNumber = backStepResult.stepNumber,
                                    hasOffers = false
                                )
                            )
                        )
                    }

                    is GetBackStepIxsaRa.Result.Error -> {
                        showErrorDialog(
                            message = NetworkErrorMapper.map(
                                error = backStepResult.networkError,
                                resourceProvider = resourcesManager
                            )
                        )
                    }
                }.exhaustive
            }
        }
    }

    fun onCancelClick() {
        val request = ixsaRaRequest
        // Edit mode closes at once, without a confirmation. Create mode asks first, and the answer
        // returns to onNavigationResult under CANCEL_DIALOG_CODE.
        if (request is IxsaRaRequest.EditTask) {
            cancelEditTask()
        } else {
            showInfoDialog(
                request = InfoDialogRequest(
                    message = resourcesManager.getString(MessageKey.CANCEL_CONFIRMATION_MESSAGE),
                    positiveButtonLabel = resourcesManager.getString(MessageKey.YES),
                    negativeButtonLabel = resourcesManager.getString(MessageKey.NO),
                    accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED
                ),
                requestCode = CANCEL_DIALOG_CODE
            )
        }
    }

    /**
     * Forwards the keyboard state to the view as an additional request; no state is kept here.
     */
    fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        requestAdditional(AdditionalRequest.OnKeyboardVisibilityChanged(isOpened = isOpen))
    }

    fun openUrl(url: String) {
        // The suffix check is exact and case-sensitive. "x/terms.pdf" opens DocumentViewRequest,
        // while "x/terms.PDF" or "x/terms.docx" opens the web view with an empty toolbar title.
        val request = if (!url.endsWith(suffix = ".pdf") && !url.endsWith(suffix = ".doc")) {
            WebViewRequest(toolbarTitle = "", url = url)
        } else {
            DocumentViewRequest(url = url)
        }
        navigateTo(request = request)
    }

    /**
     * The main button always runs inside launchWithProgress, so the progress shows and the frame
     * is redrawn even when the create path is skipped.
     */
    fun onMainButtonClick() {
        launchWithProgress {
            val request = ixsaRaRequest
            if (request is IxsaRaRequest.EditTask) {
                handleEditStepClick(request = request)
            } else {
                // While an upload started by phone verification is running, or after it has
                // succeeded, taps in create mode do nothing beyond the progress and the redraw.
                if (!uploadInProgress) {
                    handleCreateStepClick()
                }
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // super runs first for every result. The when below then handles only phone verification
        // results and info-dialog results, and any other result type is ignored here.
        super.onNavigationResult(requestCode, requestResult, payload)
        when (requestResult) {
            is VerifyPhoneNumberResult.Success ->
                launchInScope {
                    // The flag is raised before the upload and lowered only on Error and
                    // ActivatePhone. These uploads run through launchInScope, so no progress is
                    // shown and no postedReason redraw follows.
                    uploadInProgress = true
                    clearPhone()
                    // isPhoneScreen = true here, while the upload at the form's final step in
                    // handleCreateStepClick passes false.
                    val uploadResult = uploadTaskIxsaRa.invoke(isPhoneScreen = true)
                    when (uploadResult) {
                        is UploadTaskIxsaRa.WizardResult.Success ->
                            completeTaskCreation(uploadResponse = uploadResult)
                        is UploadTaskIxsaRa.WizardResult.Error -> {
                            uploadInProgress = false
                            showErrorDialog(
                                message = NetworkErrorMapper.map(
                                    error = uploadResult.networkError,
                                    resourceProvider = resourcesManager
                                )
                            )
                        }
                        is UploadTaskIxsaRa.WizardResult.ActivatePhone -> {
                            uploadInProgress = false
                            requestAdditional(
                                AdditionalRequest.LaunchPhoneScreenAdditionalRequest(
                                    navRequest = PhoneScreenRequest(
                                        formId = uploadResult.formId,
                                        countExecutors = uploadResult.countExecutors
                                    )
                                )
                            )
                        }
                    }
                }

            is VerifyPhoneNumberResult.AlreadyActivated ->
                launchInScope {
                    // AlreadyActivated uploads the same way as Success but never touches
                    // uploadInProgress, so the create-mode main button is not blocked during this
                    // upload.
                    clearPhone()
                    val uploadResult = uploadTaskIxsaRa.invoke(isPhoneScreen = true)
                    when (uploadResult) {
                        is UploadTaskIxsaRa.WizardResult.Success -> {
                            completeTaskCreation(uploadResponse = uploadResult)
                        }

                        is UploadTaskIxsaRa.WizardResult.Error -> {
                            showErrorDialog(
                                message = NetworkErrorMapper.map(
                                    error = uploadResult.networkError,
                                    resourceProvider = resourcesManager
                                )
                            )
                        }

                        is UploadTaskIxsaRa.WizardResult.ActivatePhone -> {
                            requestAdditional(
                                AdditionalRequest.LaunchPhoneScreenAdditionalRequest(
                                    navRequest = PhoneScreenRequest(
                                        formId = uploadResult.formId,
                                        countExecutors = uploadResult.countExecutors
                                    )
                                )
                            )
                        }
                    }
                }
            is InfoDialogResult -> when (requestCode) {
                // Only a positive answer cancels; answering No or dismissing the confirmation
                // leaves the wizard as it was.
                CANCEL_DIALOG_CODE ->
                    if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                        cancelTaskCreation()
                        return
                    }
                // Any init failure code: Retry reruns dispatchRequest with the same request under
                // progress. Cancel or dismissing the dialog cancels task creation, which sends the
                // cancel event even though no step was opened.
                INIT_SUGGESTION_ERROR_CODE,
                INIT_FROM_DRAFT_ERROR_CODE,
                INIT_MANUALLY_ERROR_CODE,
                INIT_LANDING_ERROR_CODE,
                INIT_RECOMMENDATION_ERROR_CODE -> {
                    // retry form initialization
                    if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                        launchWithProgress { dispatchRequest(request = ixsaRaRequest) }
                        return
                    }
                    if (requestResult.action == InfoDialogResult.Action.NegativePressed ||
                        requestResult.action == InfoDialogResult.Action.Dismissed
                    ) {
                        cancelTaskCreation()
                    }
                }
            }
        }
    }

    /**
     * These request codes are matched in onNavigationResult and must stay distinct.
     */
    companion object {
        // Request codes
        private const val CANCEL_DIALOG_CODE = 10044
        /**
         * Passed with the verification request, but onNavigationResult matches verification
         * answers by result type, not by this code.
         */
        private const val PHONE_VERIFICATION_CODE = 10045
        /**
         * Each init path has its own code, and all five share the retry branch in
         * onNavigationResult, which reruns dispatchRequest for the stored request.
         */
        private const val INIT_SUGGESTION_ERROR_CODE = 10046
        private const val INIT_MANUALLY_ERROR_CODE = 10047
        private const val INIT_FROM_DRAFT_ERROR_CODE = 10048
        private const val INIT_RECOMMENDATION_ERROR_CODE = 10049
        private const val INIT_LANDING_ERROR_CODE = 10050
    }
}
