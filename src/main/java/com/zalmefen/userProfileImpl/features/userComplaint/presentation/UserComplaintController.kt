/*
 * Drives the user complaint screen. It sets up complaint state on the first view connection and
 * stores each description edit through the update interactor. It submits the typed text as a
 * complaint with code "Other" against the requested profile. On success it finishes the screen
 * with success, and on failure it shows the network error.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.presentation

import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.ObjectType
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.InitUserComplaint
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UpdateUserComplaint
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext

class UserComplaintController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val createComplaint: CreateComplaint,
    private val request: UserComplaintRequest,
    private val updateUserComplaint: UpdateUserComplaint,
    private val initUserComplaint: InitUserComplaint,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {

    fun onReasonTextChanged(text: String) {
        // Tagging this update with DescriptionChanged lets the presenter skip writing the text
        // back into the field the user is typing in.
        launchTaskAndUpdate(UserComplaintAction.DescriptionChanged) {
            updateUserComplaint.updateDescription(text)
        }
    }

    fun onMainButtonClick(text: String) {
        launchTaskWithProgress {
            // The submitted text comes from the caller, not from the stored description, and the
            // target is always sent as ObjectType.USER.
            when(val result = createComplaint.execute(
                objectId = request.profileId,
                complaintCode = "Other",
                otherReasonDescription = text,
                objectType = ObjectType.USER
            )) {
                is CreateComplaint.Result.Error -> showError(result.networkError)
                is CreateComplaint.Result.Success -> finishActivityWithSuccess()
            }.exhaustive
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Later connections only redraw from the existing state, so the initialiser runs just on
        // the first connection.
        if(isFirstConnection) {
            launchTaskAndUpdate { initUserComplaint.execute() }
        } else {
            updateUi()
        }
    }
}
