package com.zalmefen.ixsaRaImpl.presentation

import errors.toErrorMessage
import resources.ResourcesManager
import strings.TaskWizardStrings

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
 * Drives the flexible task wizard in two modes chosen by request: creating a task, where the phone
 * is checked and verified before upload, and editing an existing task by taskId. Dialog answers
 * and verification outcomes come back through onRequestResult, matched by request code.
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
     * Set while an upload that follows a successful verification is in flight, so
     * onMainButtonClick starts no second creation step meanwhile. It is cleared on Error and
     * ActivatePhone but left set on Success, so after a successful publish the main button does
     * nothing in creation mode. The AlreadyActivated path never sets it.
     */
    private var verificationPending: Boolean = false

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        super.onRequestResult(requestCode, requestResult, payload)
        if (requestResult is VerifyPhoneNumberResult.Success) {
            // Runs in launchGlobal, so the upload's outcome is still handled on this controller
            // after the verification screen returns. The phone is cleared before uploading with
            // true, which differs from the main-button path's false.
            launchGlobal {
                verificationPending = true
                clearPhone()
                val uploadResponse: UploadTaskIxsaRa.TaskResult = uploadTaskIxsaRa(true)
                when (uploadResponse) {
                    is UploadTaskIxsaRa.TaskResult.Success -> completeTaskCreation(uploadResponse)
                    is UploadTaskIxsaRa.TaskResult.Error -> {
                        verificationPending = false
                        showError(uploadResponse.netWorkError.toErrorMessage(resourcesManager))
                    }
                    is UploadTaskIxsaRa.TaskResult.ActivatePhone -> {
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
            // Same handling as the Success branch but without the verificationPending guard, so
            // the main button stays active during this upload.
            launchGlobal {
                clearPhone()
                val uploadResponse: UploadTaskIxsaRa.TaskResult = uploadTaskIxsaRa(true)
                when (uploadResponse) {
                    is UploadTaskIxsaRa.TaskResult.Success -> completeTaskCreation(uploadResponse)
                    is UploadTaskIxsaRa.TaskResult.Error -> showError(uploadResponse.netWorkError.toErrorMessage(resourcesManager))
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
            // Request codes 10046 to 10050 are the ones passed by the init*Form error dialogs
            // (suggest, manual, draft, recommendation, landing), so a result here always answers a
            // failed form start. A new init path needs its code added to this set, or its Retry
            // and Close buttons will do nothing.
            val isFormCreationError: Boolean = requestCode != null && requestCode in setOf(
                10046,
                10047,
                10048,
                10049,
                10050
            )
            // 10044 is the code that onCancelClick gives its confirm dialog. Dialogs from
            // showError pass null, so their results match neither flag and are ignored.
            val isCancelDialog: Boolean = requestCode != null && requestCode == 10044
            when {
                isFormCreationError -> {
                    when (requestResult.action) {
                        InfoDialogResult.Action.Positive -> {
                            // Retry runs the same init as the first connection, for the original
                            // request, without clearing the phone first.
                            launch { initForRequest(request) }
                        }
                        // Closing or dismissing a failed-start dialog leaves the wizard, because
                        // no form exists to stay on.
                        InfoDialogResult.Action.Negative,
                        InfoDialogResult.Action.Dismiss -> {
                            cancelTaskCreation()
                        }
                        else -> Unit
                    }
                }
                isCancelDialog -> {
                    // Only an explicit confirmation cancels. Negative or dismiss keeps the wizard
                    // open.
                    if (requestResult.action == InfoDialogResult.Action.Positive) {
                        cancelTaskCreation()
                    }
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Initialises only on the first connection, so reconnecting the view does not restart the
        // wizard or send the start event again. The stored phone is cleared before init.
        if (isFirstConnection) {
            launch {
                clearPhone()
                initForRequest(request)
            }
        }
    }

    fun moveBack() {
        launch {
            if (request is IxsaRaRequest.EditTask) {
                // Back in edit mode submits through the edit interactor with taskId and never
                // shows a back button on the resulting step. NoChange is reported as
                // EditError.Unknown.
                when (val response: GetBackStepMineRioEdit.EditResult = getBackStepMineRioEdit(request.taskId)) {
                    is GetBackStepMineRioEdit.EditResult.Success -> sendAction(
                        IxsaRaAction.OpenStep(
                            IxsaRaStepRequest(isFlexEdit = true, showBackButton = false)
                        )
                    )
                    is GetBackStepMineRioEdit.EditResult.NoChange -> {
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
                        showError(response.netWorkError.toErrorMessage(resourcesManager))
                    }
                    is GetBackStepMineRioEdit.EditResult.SideError -> sendViewEvent(IxsaRaViewEvent.ShowStepValidation)
                }
            } else {
                // The stored phone is cleared on every creation back step, so going forward again
                // asks for it anew.
                clearPhone()
                when (val response: GetBackStepIxsaRa.Result = getBackStepIxsaRa()) {
                    is GetBackStepIxsaRa.Result.Success -> sendAction(
                        IxsaRaAction.OpenStep(
                            IxsaRaStepRequest(
                                fromStack = true,
                                stepNumber = response.stepNumber,
                                showBackButton = false
                            )
                        )
                    )
                    is GetBackStepIxsaRa.Result.Error -> showError(
                        response.netWorkError.toErrorMessage(resourcesManager)
                    )
                }.exhaustive
            }
        }
    }

    fun showTaskEditError(taskEditError: IxsaRaAction.EditError) {
        // Unknown carries no message, so a localized fallback text is used. The other cases
        // forward the server message unchanged.
        val response: IxsaRaResult.TaskEditError = when (taskEditError) {
            is IxsaRaAction.EditError.LegacyDetails -> IxsaRaResult.TaskEditError.LegacyDetailsError(taskEditError.message)
            is IxsaRaAction.EditError.Version -> IxsaRaResult.TaskEditError.VersionError(taskEditError.message)
            is IxsaRaAction.EditError.Phone -> IxsaRaResult.TaskEditError.PhoneError(taskEditError.message)
            is IxsaRaAction.EditError.Unknown -> IxsaRaResult.TaskEditError.UnknownError(
                resourcesManager.getString(TaskWizardStrings.unknownEditError)
            )
        }
        closeWithResult(response)
    }

    fun finishWithSuccess() {
        closeWithResult(IxsaRaResult.TaskEditSuccess)
    }

    fun onCancelClick() {
        if (request is IxsaRaRequest.EditTask) {
            cancelEditTask()
        } else {
            showDialog(
                InfoDialogRequest(
                    description = resourcesManager.getString(TaskWizardStrings.cancelCreationMessage),
                    positiveButton = resourcesManager.getString(TaskWizardStrings.cancelCreationConfirm),
                    negativeButton = resourcesManager.getString(TaskWizardStrings.cancelCreationDismiss),
                    positiveAccented = InfoDialogRequest.AccentType.POSITIVE_ACCENTED
                ),
                10044
            )
        }
    }

    private fun cancelEditTask() {
        // Clearing runs in launchGlobal, and close() is called right away without waiting for it.
        launchGlobal {
            clearEditRepositories()
        }
        close()
    }

    private fun cancelTaskCreation() {
        // The cancel event is sent before the repositories are cleared, and close() does not wait
        // for either.
        launchGlobal {
            eventController.sendCancelEvent()
            clearRepositories()
        }
        close()
    }

    fun openUrl(url: String) {
        // The suffix match is case-sensitive and applies to the whole string. "a.PDF" or
        // "a.pdf?x=1" opens in the web view.
        val request = if (url.endsWith(".pdf") || url.endsWith(".doc")) {
            DocumentViewRequest(documentUrl = url)
        } else {
            WebViewRequest(
                title = "",
                webUrl = url
            )
        }
        navigateTo(request)
    }

    fun onMainButtonClick() {
        launch {
            if (request is IxsaRaRequest.EditTask) {
                handleEditStepClick(request)
            } else if (!verificationPending) {
                handleCreateStepClick()
            }
        }
    }

    private suspend fun handleCreateStepClick() {
        when (val getPhoneResult: GetPhone.GetPhoneResult = getPhone()) {
            GetPhone.GetPhoneResult.NoPhone -> {
                when (val response: PutStepIxsaRa.Result = putStepIxsaRa()) {
                    is PutStepIxsaRa.Result.Success -> sendAction(
                        IxsaRaAction.OpenStep(
                            IxsaRaStepRequest(
                                stepNumber = response.stepNumber
                            )
                        )
                    )
                    is PutStepIxsaRa.Result.Error -> showError(
                        response.netWorkError.toErrorMessage(resourcesManager)
                    )
                    is PutStepIxsaRa.Result.SideError -> sendViewEvent(IxsaRaViewEvent.ShowStepValidation)
                    is PutStepIxsaRa.Result.ValidationError -> sendViewEvent(IxsaRaViewEvent.ShowStepValidation)
                    is PutStepIxsaRa.Result.Completed -> {
                        // Reached when the last step is accepted. The upload runs with false here,
                        // while the verification return paths use true.
                        when (val uploadResponse: UploadTaskIxsaRa.TaskResult = uploadTaskIxsaRa(false)) {
                            is UploadTaskIxsaRa.TaskResult.Success -> completeTaskCreation(uploadResponse)
                            is UploadTaskIxsaRa.TaskResult.Error ->
                                showError(uploadResponse.netWorkError.toErrorMessage(resourcesManager))
                            is UploadTaskIxsaRa.TaskResult.ActivatePhone -> {
                                // Runs in its own coroutine and is not awaited, so the phone
                                // screen may open before the progress update finishes.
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
                // Reached only once getPhone returns a phone. The number goes to verification with
                // request code 10045, and the outcome comes back through onRequestResult as a
                // VerifyPhoneNumberResult.
                val phone: String = getPhoneResult.phone.number
                val isVerified: Boolean = getPhoneResult.phone.isVerified
                val phoneId: Long = getPhoneResult.phone.id
                // A number too short to verify is saved as is
                if (phone.isEmpty() || phone.trim().length < 3) {
                    // The third argument is true only on this path. updateView refreshes the
                    // screen because no navigation happens here.
                    setPhone(phone, isVerified, true, phoneId)
                    updateView()
                } else {
                    // Example: " 12 " trims to length 2 and is saved directly, while "123" opens
                    // verification.
                    navigateTo(
                        VerifyPhoneNumberRequest(
                            currentPhoneNumber = phone,
                            openedFrom = VerifyPhoneNumberRequest.OpeningSource.FLEX_FORM
                        ),
                        10045
                    )
                }
            }
        }.exhaustive
    }

    private suspend fun handleEditStepClick(editTask: IxsaRaRequest.EditTask) {
        when (
            val result: PutStepMineRioEdit.Result = putStepMineRioEdit(editTask.taskId)
        ) {
            is PutStepMineRioEdit.Result.Completed -> sendAction(IxsaRaAction.EditCompleted)
            is PutStepMineRioEdit.Result.Success -> sendAction(
                IxsaRaAction.OpenStep(
                    IxsaRaStepRequest(
                        isFlexEdit = true,
                        stepNumber = result.stepNumber,
                        showBackButton = editTask.showBackButton
                    )
                )
            )
            is PutStepMineRioEdit.Result.DetailsError.LegacyDetailsError -> sendAction(
                IxsaRaAction.EditError.LegacyDetails(result.message)
            )
            is PutStepMineRioEdit.Result.DetailsError.VersionError -> sendAction(
                IxsaRaAction.EditError.Version(result.message)
            )
            is PutStepMineRioEdit.Result.DetailsError.PhoneError -> sendAction(
                IxsaRaAction.EditError.Phone(result.message)
            )
            is PutStepMineRioEdit.Result.NetworkError -> showError(
                result.netWorkError.toErrorMessage(resourcesManager)
            )
            is PutStepMineRioEdit.Result.SideError -> sendViewEvent(IxsaRaViewEvent.ShowStepValidation)
            is PutStepMineRioEdit.Result.ValidationError -> sendViewEvent(IxsaRaViewEvent.ShowStepValidation)
            else -> sendAction(IxsaRaAction.EditError.Unknown)
        }
    }

    fun sendProgressDialogState(isOpen: Boolean) {
        sendAction(IxsaRaAction.ProgressDialogState(isOpen))
    }

    private suspend fun initForRequest(request: IxsaRaRequest) {
        // Request types not listed start nothing, leaving the screen without a step.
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
        when (
            val result: InitFlexibleEdit.InitResult = initFlexibleEdit(
                initInfo.categoryId,
                initInfo.subcategoryId,
                initInfo.title,
                initInfo.description,
                initInfo.taskId
            )
        ) {
            is InitFlexibleEdit.InitResult.StepSuccess -> sendAction(
                IxsaRaAction.OpenStep(
                    IxsaRaStepRequest(
                        isFlexEdit = true,
                        showStepDetails = initInfo.stepDetails,
                        stepNumber = 1L,
                        editFlags = initInfo.editFlags,
                        showBackButton = initInfo.showBackButton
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
            is InitFlexibleEdit.InitResult.NetworkError -> showError(
                result.netWorkError.toErrorMessage(resourcesManager)
            )
            else -> sendAction(IxsaRaAction.EditError.Unknown)
        }.exhaustive
    }

    /**
     * The request code routes the Retry or Close answer back to onRequestResult, which is why each
     * init path passes its own code.
     */
    private fun showErrorDialogWithRequestCode(requestCode: Int?, error: String) {
        showDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(TaskWizardStrings.errorTitle),
                description = error,
                positiveButton = resourcesManager.getString(TaskWizardStrings.retry),
                negativeButton = resourcesManager.getString(TaskWizardStrings.close)
            ),
            requestCode
        )
    }

    /**
     * Passes a null request code, so the answer to this dialog triggers no follow-up.
     */
    private fun showError(error: String) {
        showDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(TaskWizardStrings.errorTitle),
                description = error,
                positiveButton = resourcesManager.getString(TaskWizardStrings.ok)
            ),
            null
        )
    }

    private suspend fun initManuallyForm(ixsaRaRequest: IxsaRaRequest.Manual) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia(
                ixsaRaRequest.parentCategoryId,
                TaskOrigin.MANUAL,
                ixsaRaRequest.categoryId,
                null,
                null,
                null,
                null,
                null,
                null
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                // The start event is sent only when init succeeds, before the first step opens.
                // Failures send no start event.
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10047,
                    error = response.netWorkError.toErrorMessage(resourcesManager)
                )
            }
        }.exhaustive
    }

    private suspend fun initSuggestForm(ixsaRaRequest: IxsaRaRequest.Suggest) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia(
                ixsaRaRequest.parentCategoryId,
                TaskOrigin.SUGGEST,
                ixsaRaRequest.categoryId,
                ixsaRaRequest.position,
                ixsaRaRequest.suggestId,
                ixsaRaRequest.query,
                ixsaRaRequest.startType,
                null,
                null
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10046,
                    error = response.netWorkError.toErrorMessage(resourcesManager)
                )
            }
        }.exhaustive
    }

    private suspend fun initRecommendationForm(ixsaRaRequest: IxsaRaRequest.Recommendation) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia(
                ixsaRaRequest.parentCategoryId,
                TaskOrigin.NEXT_TASK_RECOMMENDATION,
                ixsaRaRequest.categoryId,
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
                            stepNumber = response.stepNumber
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10049,
                    error = response.netWorkError.toErrorMessage(resourcesManager)
                )
            }
        }.exhaustive
    }

    private suspend fun initDraftForm(ixsaRaRequest: IxsaRaRequest.Draft) {
        // A draft resumes from its formId and opens the step the interactor returns rather than a
        // fixed one.
        when (
            val result: InitFromDraftIxsaRa.Result = initFromDraftInteractor(
                formId = ixsaRaRequest.formId,
                taskOrigin = TaskOrigin.CONTINUATION
            )
        ) {
            is InitFromDraftIxsaRa.Result.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(IxsaRaAction.OpenStep(IxsaRaStepRequest(stepNumber = result.stepNumber)))
            }
            is InitFromDraftIxsaRa.Result.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10048,
                    error = result.netWorkError.toErrorMessage(resourcesManager)
                )
            }
        }.exhaustive
    }

    private suspend fun initLandingForm(ixsaRaRequest: IxsaRaRequest.LandingDeeplink) {
        when (
            val response: InitIxsaRa.IxsaRaResult = initBrivoVia(
                ixsaRaRequest.parentCategoryId,
                TaskOrigin.DEEP_LINK_LANDINGS,
                ixsaRaRequest.categoryId,
                null,
                null,
                ixsaRaRequest.landingName,
                null,
                ixsaRaRequest.regionId,
                ixsaRaRequest.cityId
            )
        ) {
            is InitIxsaRa.IxsaRaResult.Success -> {
                eventController.sendStartTaskCreatingEvent()
                sendAction(
                    IxsaRaAction.OpenStep(
                        IxsaRaStepRequest(
                            stepNumber = response.stepNumber
                        )
                    )
                )
            }
            is InitIxsaRa.IxsaRaResult.Error -> {
                showErrorDialogWithRequestCode(
                    requestCode = 10050,
                    error = response.netWorkError.toErrorMessage(resourcesManager)
                )
            }
        }.exhaustive
    }

    private suspend fun completeTaskCreation(uploadResponse: UploadTaskIxsaRa.TaskResult.Success) {
        // The published event uses the upload response, so clearing the repositories afterwards
        // cannot change its values.
        val categoryId: Long = uploadResponse.task.categoryId
        val isFirstTask: Boolean = uploadResponse.task.isFirstTask
        eventController.sendTaskPublishedEvent(categoryId, isFirstTask)
        // The repositories are cleared before TaskCreated is sent, so whatever handles that action
        // finds no leftover form data.
        clearRepositories()
        sendAction(IxsaRaAction.TaskCreated(uploadResponse.task.categoryId, uploadResponse.task.id))
    }

    private fun updateProgressForPhoneScreen() {
        launch {
            setProgressForPhoneScreenIxsaRa()
        }
    }
}
