/*
 * Edit screen controller that loads the initial state and seeds name and description from the
 * request, forwards text edits to the update interactor and runs the save upload. The init, update
 * and upload interactors hold and change the state, and the controller calls updateUi after each
 * change so the view can redraw. Save sets an uploading flag, runs the upload, then either
 * finishes with EditDrareRiaResult or shows the network error, and clears the flag on both paths.
 */
package com.zalmefen.drareRiaImpl.edit.presentation

import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRia.EditDrareRiaResult
import com.zalmefen.drareRiaImpl.edit.interactors.InitEvlaVan
import com.zalmefen.drareRiaImpl.edit.interactors.UpdateEvlaVan
import com.zalmefen.drareRiaImpl.edit.interactors.UploadEvlaVan
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class EvlaVanController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: EvlaVanRequest,
    private val initInteractor: InitEvlaVan,
    private val updateInteractor: UpdateEvlaVan,
    private val uploadInteractor: UploadEvlaVan
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Init and seeding from the request run only on the first connection; later connections only
     * call updateUi(), so text the user has typed is not reset to the request values.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launch {
                initInteractor.execute()
                // The two seeding actions are sent only after initInteractor.execute() returns, so
                // they apply to the state that init prepared.
                sendAction(EvlaVanAction.SetName(request.name))
                sendAction(EvlaVanAction.SetDescription(request.description))
            }
        } else {
            updateUi()
        }
    }

    fun onSaveClick() {
        launchTask {
            // The uploading flag is raised and pushed to the UI before the upload starts, so the
            // presenter turns Save off while the request is running.
            updateInteractor.setIsUploading(true)
            updateUi()

            when (val result = uploadInteractor.execute()) {
                is UploadEvlaVan.UploadResult.Success -> finishActivityWithSuccess(EditDrareRiaResult)
                is UploadEvlaVan.UploadResult.Error -> showError(result.networkError)
            }

            // The flag is cleared after both outcomes, so after an Error the Save button can be
            // enabled again for a retry.
            updateInteractor.setIsUploading(false)
            updateUi()
        }
    }

    fun onTextChanged(name: String, description: String) {
        launchTaskAndUpdate {
            updateInteractor.updateText(name, description)
        }
    }
}
