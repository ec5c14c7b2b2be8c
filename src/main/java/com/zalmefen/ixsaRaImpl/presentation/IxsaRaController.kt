/*
 * Drives a multi-step task form in one of two modes, chosen by the IxsaRaRequest it is given:
 * creating a new task from one of several starting sources, or editing an existing task when the
 * request is EditTask. On the first view connection the request goes to one init routine, whose
 * success opens a step and whose failure shows a retry dialog tagged with a request code.
 * onNavigationResult later routes dialog and phone-verification results back, matching them by
 * those codes and by result type. The main button saves the current step; in create mode it can
 * lead to an upload, sometimes after a phone-verification detour. Interactor calls run inside
 * launchInScope coroutines, and outcomes leave as actions, view events, dialogs, navigation or an
 * activity finish.
 */
package com.zalmefen.ixsaRaImpl.presentation

import errors2.NetworkErrorMapper
import app.resources.ResourceProvider as ResourcesManager
import resourceids.dimens.MessageKey

import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.app.navigation.DocumentViewRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRa.IxsaRaResult
import com.zalmefen.ixsaRaImpl.interactor.GetBackStepMineRioEdit
import com.zalmefen.ixsaRaImpl.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.interactor.InitFlexibleEdit
import com.zalmefen.ixsaRaImpl.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.InitFromDraftIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.PutStepMineRioEdit
import com.zalmefen.ixsaRaImpl.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.SetProgressForPhoneScreenIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.ClearEditRepositories
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.ClearPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.ClearRepositories
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.SetPhone
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

/**
 * The request field fixes the mode for the controller's whole life: every branch that checks for
 * IxsaRaRequest.EditTask reads this same value, and the retry path re-runs init with it.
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
    private val request: IxsaRaRequest,
    private val eventController: EventController,
    private val setProgressForPhoneScreenIxsaRa: SetProgressForPhoneScreenIxsaRa,
    private val resourcesManager: ResourcesManager,
    private val getCurrentFormId: GetCurrentFormId
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {
    /**
     * Only mutable state here. It is set when a verified-phone upload starts and reset on that
     * upload's Error or ActivatePhone outcome. On Success it stays true, so later create-mode
     * main-button presses do nothing.
     */
    private var verificationPending: Boolean = false

    /**
     * The super call comes first, then the result is matched by type: the two phone-verification
     * outcomes start an upload, and InfoDialogResult is routed by request code. Any other result
     * type is ignored here.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        super.onNavigationResult(requestCode, requestResult, payload)
        if (requestResult is VerifyPhoneNumberResult.Success) {
            // Runs in launchInScope, so the upload's outcome is still handled on this controller
            // after the verification screen returns. The phone is cleared before uploading with
            // true, which differs from the main-button path's false.
            launchInScope {
                // Set before any suspending call so a main-button press arriving during the upload
                // is skipped by onMainButtonClick.
                verificationPending = true
                clearPhone()
                val uploadResponse: UploadTaskIxsaRa.TaskResult = uploadTaskIxsaRa(true)
                when (uploadResponse) {
                    is UploadTaskIxsaRa.TaskResult.Success -> completeTaskCreation(uploadResponse)
                    is UploadTaskIxsaRa.TaskResult.Error -> {
                        // Reset so the user can press the main button again after seeing the
                        // error.
                        verificationPending = false
                        showError(NetworkErrorMapper.map(uploadResponse.networkError, resourcesManager))
                    }
                    is UploadTaskIxsaRa.TaskResult.ActivatePhone -> {
                        // Reset before reopening the phone screen, because the user must be able
                        // to start the create flow again from there.
                        verificationPending = false
                        sendAction(
                            IxsaRaAction.OpenPhoneScreen(
                                PhoneScreenRequest(
                                    formId = uploadResponse.formId,
                                    countExecutors = uploadResponse.countExecutors
                                )
                            )
                        )
                    }
                }
            }
        } else if (requestResult is VerifyPhoneNumberResult.AlreadyActivated) {
            // Same upload sequence as the Success branch, but verificationPending is neither set
            // nor reset, so main-button presses are not blocked during this upload.
            launchInScope {
                clearPhone()
                val uploadResponse: UploadTaskIxsaRa.TaskResult = uploadTaskIxsaRa(true)
                when (uploadResponse) {
                    is UploadTaskIxsaRa.TaskResult.Success -> completeTaskCreation(uploadResponse)
                    is UploadTaskIxsaRa.TaskResult.Error -> showError(NetworkErrorMapper.map(uploadResponse.networkError, resourcesManager))
                    is UploadTaskIxsaRa.TaskResult.ActivatePhone -> sendAction(
                        IxsaRaAction.OpenPhoneScreen(
                            PhoneScreenRequest(
                                formId = uploadResponse.formId,
                                countExecutors = uploadResponse.countExecutors
                            )
                        )
                    )
                }
            }
        } else if (requestResult is InfoDialogResult) {
            // Matches the codes the init routines pass to showErrorDialogWithRequestCode: 10047
            // manual, 10046 suggest, 10048 draft, 10049 recommendation, 10050 landing. For
            // example, a failed draft init shows a dialog with 10048, so its result lands in this
            // branch. Dialogs from showError carry a null code and match neither flag, so their
            // results are ignored.
            val isFormCreationError: Boolean = requestCode != null && requestCode in setOf(
                10046,
                10047,
                10048,
                10049,
                10050
            )
            // 10044 is the code onCancelClick attaches to its confirmation dialog.
            val isCancelDialog: Boolean = requestCode != null && requestCode == 10044
            when {
                isFormCreationError -> {
                    when (requestResult.action) {
                        InfoDialogResult.Action.PositivePressed -> {
                            // Retry re-runs the same init dispatch with the controller's original
                            // request; clearPhone is not repeated, unlike the first connection.
                            launchInScope { initForRequest(request) }
                        }
                        // Declining or dismissing a failed-init dialog leaves the flow entirely,
                        // since no step was ever opened.
                        InfoDialogResult.Action.NegativePressed,
                        InfoDialogResult.Action.Dismissed -> {
                            cancelTaskCreation()
                        }
                        else -> Unit
                    }
                }
                isCancelDialog -> {
                    // Only an explicit "yes" cancels; pressing "no" or dismissing keeps the user
                    // in the form.
                    if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                        cancelTaskCreation()
                    }
                }
            }
        }
    }

    /**
     * Init runs once per controller; later reconnections of the view, such as after a
     * configuration change, start nothing.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchInScope {
                // The stored phone is cleared before init so a value left from an earlier session
                // cannot trigger the verification path on the first main-button press.
                clearPhone()
                initForRequest(request)
            }
        }
    }

    /**
     * Back navigation asks the backend for the previous step rather than keeping a local stack;
     * both branches open the returned step, or report why they cannot.
     */
    fun moveBack() {
        launchInScope {
            if (request is IxsaRaRequest.EditTask) {
                // The edit path does not clear the phone, unlike the create path below.
                when (val response: GetBackStepMineRioEdit.EditResult = getBackStepMineRioEdit.execute(request.taskId)) {
                    is GetBackStepMineRioEdit.EditResult.Success -> sendAction(
                        IxsaRaAction.OpenStep(
                            IxsaRaStepRequest(isEditTask = true, hasOffers = request.hasOffers)
                        )
                    )
                    is GetBackStepMineRioEdit.EditResult.NoChange -> {
                        // NoChange is reported through the same Unknown edit error as an
                        // unrecognized result, which showTaskEditError later turns into a
                        // localized unknown-error message.
                        sendAction(IxsaRaAction.EditError.Unknown)
                    }
                    is GetBackStepMineRioEdit.EditResult.EditError.VersionError -> {
                        sendAction(IxsaRaAction.EditError.Version(response.message))
                    }
                    is GetBackStepMineRioEdit.EditResult.EditError.LegacyDetailsError -> {
                        sendAction(IxsaRaAction.EditError.LegacyDetails(response.message))
                    }
                    is GetBackStepMineRioEdit.EditResult.EditError.PhoneError -> {
                        sendAction(IxsaRaAction.EditError.Phone(response.message))
                    }
                    is GetBackStepMineRioEdit.EditResult.NetworkError -> {
                        showError(NetworkErrorMapper.map(response.networkError, resourcesManager))
                    }
                    is GetBackStepMineRioEdit.EditResult.SideError -> sendViewAction(IxsaRaViewEvent.ShowStepValidation)
                }
            } else {
                // Clearing before asking for the previous step means a phone entered on the
                // current step is dropped when going back.
                clearPhone()
                when (val response: GetBackStepIxsaRa.Result = getBackStepIxsaRa()) {
                    is GetBackStepIxsaRa.Result.Success -> sendAction(
                        IxsaRaAction.OpenStep(
                            IxsaRaStepRequest(
                                isMoveBack = true,
                                stepNumber = response.stepNumber,
                                hasOffers = false
                            )
                        )
                    )
                    is GetBackStepIxsaRa.Result.Error -> showError(
                        NetworkErrorMapper.map(response.networkError, resourcesManager)
                    )
                }.exhaustive
            }
        }
    }

    /**
     * Converts the screen-level edit error into the result returned to the caller. Every case,
     * including Unknown, goes through finishActivityWithSuccess, so the caller receives the error
     * as a successful activity result carrying an IxsaRaResult.TaskEditError.
     */
    fun showTaskEditError(taskEditError: IxsaRaAction.EditError) {
        val response: IxsaRaResult.TaskEditError = when (taskEditError) {
            is IxsaRaAction.EditError.LegacyDetails -> IxsaRaResult.TaskEditError.LegacyDetailsError(taskEditError.message)
            is IxsaRaAction.EditError.Version -> IxsaRaResult.TaskEditError.VersionError(taskEditError.message)
            is IxsaRaAction.EditError.Phone -> IxsaRaResult.TaskEditError.PhoneError(taskEditError.message)
            is IxsaRaAction.EditError.Unknown -> IxsaRaResult.TaskEditError.UnknownError(
                resourcesManager.getString(MessageKey.UNKNOWN_ERROR)
            )
        }
        // Only Unknown builds its message here from resources; the other three pass on the message
        // they were given.
        finishActivityWithSuccess(response)
    }

    /**
     * Used for the completed-edit case, returning the TaskEditSuccess result.
     */
    fun finishWithSuccess() {
        finishActivityWithSuccess(IxsaRaResult.TaskEditSuccess)
    }

    /**
     * Editing cancels at once with no confirmation, while creation asks first with request code
     * 10044 and only cancels from onNavigationResult when the answer is positive.
     */
    fun onCancelClick() {
        if (request is IxsaRaRequest.EditTask) {
            cancelEditTask()
        } else {
            showInfoDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(MessageKey.CANCEL_CONFIRMATION_MESSAGE),
                    positiveButtonLabel = resourcesManager.getString(MessageKey.YES),
                    negativeButtonLabel = resourcesManager.getString(MessageKey.NO),
                    accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED
                ),
                10044
            )
        }
    }

    /**
     * Clears only the edit-specific repositories; the creation repositories are handled by
     * cancelTaskCreation.
     */
    private fun cancelEditTask() {
        // Clearing runs in launchInScope, and cancelActivity() is called right away without waiting for it.
        launchInScope {
            clearEditRepositories.execute()
        }
        cancelActivity()
    }

    /**
     * Called from both the cancel-confirmation dialog and a declined failed-init dialog.
     */
    private fun cancelTaskCreation() {
        // The cancel event is sent before the repositories are cleared, and cancelActivity() does not wait
        // for either.
        launchInScope {
            eventController.sendCancelEvent()
            clearRepositories()
        }
        cancelActivity()
    }

    /**
     * The suffix check is case-sensitive and looks at the whole string. For example,
     * ".../rules.pdf" opens the document viewer, while ".../rules.PDF" or ".../rules.pdf?v=2"
     * opens the web view with an empty toolbar title.
     */
    fun openUrl(url: String) {
        val request = if (url.endsWith(".pdf") || url.endsWith(".doc")) {
            DocumentViewRequest(url = url)
        } else {
            WebViewRequest(
                toolbarTitle = "",
                url = url
            )
        }
        navigateTo(request)
    }

    /**
     * The mode check and the pending check run inside the coroutine, so they read
     * verificationPending at the moment the coroutine runs, not at the moment of the click.
     */
    fun onMainButtonClick() {
        launchInScope {
            if (request is IxsaRaRequest.EditTask) {
                handleEditStepClick(request)
            } else if (!verificationPending) {
                handleCreateStepClick()
            }
        }
    }

    /**
     * Decides what the create-mode main button does from the stored phone. Without a phone it
     * saves the step, and an upload follows when the step interactor reports Loading. With a phone
     * it either stores it unverified or sends the user to verification, whose result comes back
     * through onNavigationResult.
     */
    private suspend fun handleCreateStepClick() {
        when (val getPhoneResult: GetPhone.GetPhoneResult = getPhone()) {
            GetPhone.GetPhoneResult.NoPhone -> {
                // Success means there is another step to show. SideError and ValidationError both
                // only ask the view to show validation on the current step.
                when (val response: PutStepIxsaRa.Result = putStepIxsaRa.execute()) {
                    is PutStepIxsaRa.Result.Success -> sendAction(
                        IxsaRaAction.OpenStep(
                            IxsaRaStepRequest(
                                stepNumber = response.stepNumber,
                                hasOffers = false
                            )
                        )
                    )
                    is PutStepIxsaRa.Result.Error -> showError(
                        NetworkErrorMapper.map(response.networkError, resourcesManager)
                    )
                    is PutStepIxsaRa.Result.SideError -> sendViewAction(IxsaRaViewEvent.ShowStepValidation)
                    is PutStepIxsaRa.Result.ValidationError -> sendViewAction(IxsaRaViewEvent.ShowStepValidation)
                    is PutStepIxsaRa.Result.Loading -> {
                        // Loading is treated as the last step having been saved. The upload here
                        // passes false, unlike the true used after phone verification.
                        when (val uploadResponse: UploadTaskIxsaRa.TaskResult = uploadTaskIxsaRa(false)) {
                            is UploadTaskIxsaRa.TaskResult.Success -> completeTaskCreation(uploadResponse)
                            is UploadTaskIxsaRa.TaskResult.Error ->
                                showError(NetworkErrorMapper.map(uploadResponse.networkError, resourcesManager))
                            is UploadTaskIxsaRa.TaskResult.ActivatePhone -> {
                                // Launched in its own coroutine and not awaited, so the
                                // phone-screen action below can be sent before the progress is
                                // stored.
                                updateProgressForPhoneScreen()
                                sendAction(
                                    IxsaRaAction.OpenPhoneScreen(
                                        PhoneScreenRequest(
                                            formId = uploadResponse.formId,
                                            countExecutors = uploadResponse.countExecutors
                                        )
                                    )
                                )
                            }
                        }
                    }
                }.exhaustive
            }
            is GetPhone.GetPhoneResult.Success -> {
                // The formatted phone is what gets length-checked and sent to verification.
                val phone: String = getPhoneResult.phone.formattedPhone
                val isVerified: Boolean = getPhoneResult.phone.isActivated
                val countExecutors: Long = getPhoneResult.phone.countExecutors
                // A number too short to verify is saved as is
                if (phone.isEmpty() || phone.trim().length < 3) {
                    // For example, " 12 " trims to "12", length 2, so it is saved with the third
                    // argument true and the UI refreshed, with no navigation. "123" reaches the
                    // verification branch instead.
                    setPhone(phone, isVerified, true, countExecutors)
                    updateUi()
                } else {
                    // Uses request code 10045, which is outside the InfoDialog code set; its
                    // result is recognized only by the VerifyPhoneNumberResult type checks in
                    // onNavigationResult.
                    navigateTo(
                        VerifyPhoneNumberRequest(
                            phoneNumber = phone,
                            openingSource = VerifyPhoneNumberRequest.OpeningSource.FLEX_FORM
                        ),
                        10045
                    )
                }
            }
        }.exhaustive
    }

    /**
     * Saves the current edit step for the task id. Completed ends editing, Success opens the next
     * step with the request's hasOffers carried along, and the three detailed errors become
     * edit-error actions with the server message. Validation-type errors stay on the step, and any
     * unlisted result falls back to the Unknown edit error.
     */
    private suspend fun handleEditStepClick(editTask: IxsaRaRequest.EditTask) {
        when (
            val result: PutStepMineRioEdit.Result = putStepMineRioEdit.execute(editTask.taskId)
        ) {
            is PutStepMineRioEdit.Result.Completed -> sendAction(IxsaRaAction.EditCompleted)
            is PutStepMineRioEdit.Result.Success -> sendAction(
                IxsaRaAction.OpenStep(
                    IxsaRaStepRequest(
                        isEditTask = true,
                        stepNumber = result.stepNumber,
                        hasOffers = editTask.hasOffers
                    )
                )
            )
            is PutStepMineRioEdit.Result.DetailedError.LegacyDetailsError -> sendAction(
                IxsaRaAction.EditError.LegacyDetails(result.message)
            )
            is PutStepMineRioEdit.Result.DetailedError.VersionError -> sendAction(
                IxsaRaAction.EditError.Version(result.message)
            )
            is PutStepMineRioEdit.Result.DetailedError.PhoneError -> sendAction(
                IxsaRaAction.EditError.Phone(result.message)
            )
            is PutStepMineRioEdit.Result.NetworkError -> showError(
                NetworkErrorMapper.map(result.networkError, resourcesManager)
            )
            is PutStepMineRioEdit.Result.SideError -> sendViewAction(IxsaRaViewEvent.ShowStepValidation)
            is PutStepMineRioEdit.Result.ValidationError -> sendViewAction(IxsaRaViewEvent.ShowStepValidation)
            else -> sendAction(IxsaRaAction.EditError.Unknown)
        }
    }

    /**
     * Only forwards the flag as an action; the controller keeps no record of whether the dialog is
     * open.
     */
    fun sendProgressDialogState(isOpen: Boolean) {
        sendAction(IxsaRaAction.ProgressDialogState(isOpen))
    }

    /**
     * The parameter shadows the request field; both callers pass that field. Request types without
     * a branch fall through to Unit, leaving the screen with no step opened and no error shown.
     */
    private suspend fun initForRequest(request: IxsaRaRequest) {
        when (request) {
            is IxsaRaRequest.Manual -> initManuallyForm(request)
            is IxsaRaRequest.Suggest -> initSuggestForm(request)
            is IxsaRaRequest.Recommendation -> initRecommendationForm(request)
            is IxsaRaRequest.Draft -> initDraftForm(request)
            is IxsaRaRequest.EditTask -> initEditForm(request)
            is IxsaRaRequest.LandingDeeplink -> initLandingForm(request)
            else -> Unit
        }
    }

    private suspend fun initEditForm(initInfo: IxsaRaRequest.EditTask) {
        // The edit flow always starts at step 1 and may preselect a control using the name and
        // payload from the request. A network error uses the plain showError dialog, so unlike
        // creation there is no retry here.
        when (
            val result: InitFlexibleEdit.InitResult = initFlexibleEdit.execute(
                initInfo.categoryId,
                initInfo.subcategoryId,
                initInfo.formId,
                initInfo.stepName,
                initInfo.taskId
            )
        ) {
            is InitFlexibleEdit.InitResult.StepSuccess -> sendAction(
                IxsaRaAction.OpenStep(
                    IxsaRaStepRequest(
                        isEditTask = true,
                        controlNameSelected = initInfo.controlNameSelected,
                        stepNumber = 1L,
                        controlSelectedPayload = initInfo.controlPayload,
                        hasOffers = initInfo.hasOffers
                    )
                )
            )
            is InitFlexibleEdit.InitResult.ValidationError.LegacyDetailsError -> sendAction(
                IxsaRaAction.EditError.LegacyDetails(result.message)
            )
            is InitFlexibleEdit.InitResult.ValidationError.VersionError -> sendAction(
                IxsaRaAction.EditError.Version(result.message)
            )
            is InitFlexibleEdit.InitResult.ValidationError.PhoneError -> sendAction(
                IxsaRaAction.EditError.Phone(result.message)
            )
            is InitFlexibleEdit.InitResult.Error -> showError(
                NetworkErrorMapper.map(result.networkError, resourcesManager)
            )
            else -> sendAction(IxsaRaAction.EditError.Unknown)
        }.exhaustive
    }

    /**
     * Retry and Cancel dialog whose result comes back to onNavigationResult under the given code.
     * Positive means retry and negative means cancel creation.
     */
    private fun showErrorDialogWithRequestCode(requestCode: Int?, error: String) {
        showInfoDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(MessageKey.ERROR_TITLE),
                message = error,
                positiveButtonLabel = resourcesManager.getString(MessageKey.RETRY),
                negativeButtonLabel = resourcesManager.getString(MessageKey.CANCEL)
            ),
            requestCode
        )
    }

    /**
     * Single-button dialog sent with a null request code, so dismissing it causes no follow-up
     * action.
     */
    private fun showError(error: String) {
        showInfoDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(MessageKey.ERROR_TITLE),
                message = error,
                positiveButtonLabel = resourcesManager.getString(MessageKey.OK)
            ),
            null
        )
    }

    /**
     * The six trailing nulls fill the optional arguments that the suggest and landing routines
     * supply. The start event is sent only after init succeeds, and a failure shows a retry dialog
     * with code 10047.
     */
    private suspend fun initManuallyForm(ixsaRaRequest: IxsaRaRequest.Manual) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia.execute(
                ixsaRaRequest.categoryId,
                TaskOrigin.MANUAL,
                ixsaRaRequest.subcategoryId,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10047,
                    error = NetworkErrorMapper.map(response.networkError, resourcesManager)
                )
            }
        }.exhaustive
    }

    /**
     * Passes the four suggestion fields in the positions the manual routine leaves null; a failure
     * retries under code 10046.
     */
    private suspend fun initSuggestForm(ixsaRaRequest: IxsaRaRequest.Suggest) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia.execute(
                ixsaRaRequest.categoryId,
                TaskOrigin.SUGGEST,
                ixsaRaRequest.subcategoryId,
                ixsaRaRequest.suggestionType,
                ixsaRaRequest.suggestionId,
                ixsaRaRequest.text,
                ixsaRaRequest.suggestStartType,
                null,
                null
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10046,
                    error = NetworkErrorMapper.map(response.networkError, resourcesManager)
                )
            }
        }.exhaustive
    }

    /**
     * Same call shape as the manual routine but with the NEXT_TASK_RECOMMENDATION origin; a
     * failure retries under code 10049.
     */
    private suspend fun initRecommendationForm(ixsaRaRequest: IxsaRaRequest.Recommendation) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia.execute(
                ixsaRaRequest.categoryId,
                TaskOrigin.NEXT_TASK_RECOMMENDATION,
                ixsaRaRequest.subcategoryId,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10049,
                    error = NetworkErrorMapper.map(response.networkError, resourcesManager)
                )
            }
        }.exhaustive
    }

    /**
     * Uses the draft interactor with the CONTINUATION origin, and the form resumes at the step
     * number it returns rather than at a fixed step. A failure retries under code 10048.
     */
    private suspend fun initDraftForm(ixsaRaRequest: IxsaRaRequest.Draft) {
        when (
            val result: InitFromDraftIxsaRa.Result = initFromDraftInteractor.execute(
                formId = ixsaRaRequest.formId,
                origin = TaskOrigin.CONTINUATION
            )
        ) {
            is InitFromDraftIxsaRa.Result.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(IxsaRaAction.OpenStep(IxsaRaStepRequest(stepNumber = result.stepNumber,hasOffers = false)))
            }
            is InitFromDraftIxsaRa.Result.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10048,
                    error = NetworkErrorMapper.map(result.networkError, resourcesManager)
                )
            }
        }.exhaustive
    }

    /**
     * Fills the sixth argument with the default title and the last two with the service ids; a
     * failure retries under code 10050.
     */
    private suspend fun initLandingForm(ixsaRaRequest: IxsaRaRequest.LandingDeeplink) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia.execute(
                ixsaRaRequest.categoryId,
                TaskOrigin.DEEP_LINK_LANDINGS,
                ixsaRaRequest.subcategoryId,
                null,
                null,
                ixsaRaRequest.defaultTitle,
                null,
                ixsaRaRequest.serviceId,
                ixsaRaRequest.serviceClarificationId
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber,
                            hasOffers = false
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10050,
                    error = NetworkErrorMapper.map(response.networkError, resourcesManager)
                )
            }
        }.exhaustive
    }

    /**
     * Shared by all three upload call sites. The published event is sent before the repositories
     * are cleared, and the TaskCreated action is sent last with the subcategory id and task id.
     */
    private suspend fun completeTaskCreation(uploadResponse: UploadTaskIxsaRa.TaskResult.Success) {
        val taskId: Long = uploadResponse.task.id
        val isSbr: Boolean = uploadResponse.task.isSbr
        eventController.sendTaskPublishedEvent(taskId, isSbr)
        // Clearing after the event but before the action means the created-task handler starts
        // with empty creation repositories.
        clearRepositories()
        sendAction(IxsaRaAction.TaskCreated(uploadResponse.task.subcategoryId, uploadResponse.task.id))
    }

    /**
     * Fire-and-forget: the caller continues without waiting for the progress to be stored.
     */
    private fun updateProgressForPhoneScreen() {
        launchInScope {
            setProgressForPhoneScreenIxsaRa.execute()
        }
    }
}
