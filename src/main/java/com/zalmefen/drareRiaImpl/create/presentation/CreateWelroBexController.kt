/*
 * Drives the template-creation screen. The first view connection starts draft initialisation, and
 * text edits are written through the update interactor. A save click flags the draft as uploading,
 * runs the upload, and then either finishes the activity with a success result or shows the
 * network error. Work runs in coroutines started with launch or with the task helpers inherited
 * from BaseController2.
 */
package com.zalmefen.drareRiaImpl.create.presentation

import com.zalmefen.drareRia.CreateDrareRiaResult
import com.zalmefen.drareRiaImpl.create.interactors.InitCreateWelroBex
import com.zalmefen.drareRiaImpl.create.interactors.UpdateCreateWelroBex
import com.zalmefen.drareRiaImpl.create.interactors.UploadCreateWelroBex
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren

class CreateWelroBexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,

    private val initTemplate: InitCreateWelroBex,
    private val updateTemplate: UpdateCreateWelroBex,
    private val uploadTemplate: UploadCreateWelroBex
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        when {
            // Only the first connection initialises; later connections instead cancel the children
            // of the controller's coroutine context, which stops work launched earlier.
            isFirstConnection -> launch { initTemplate.execute() }
            else -> coroutineContext.cancelChildren()
        }
    }

    fun onTextChanged(name: String, description: String) {
        launchTaskAndUpdate {
            updateTemplate.updateText(name, description)
        }
    }

    fun onSaveClick() {
        launchTaskWithProgress {
            // The uploading flag is set before the upload starts and is cleared below after either
            // outcome.
            updateTemplate.setIsUploading(true)
            coroutineContext.cancelChildren()
            when (val result = uploadTemplate.execute()) {
                is UploadCreateWelroBex.UploadResult.Success -> finishActivityWithSuccess(CreateDrareRiaResult)
                is UploadCreateWelroBex.UploadResult.Error -> showError(result.networkError)
            }
            updateTemplate.setIsUploading(false)
        }
    }
}
