/*
 * Handles screen events for editing a name and description. The first connection runs InitEvlaVan
 * and sends the request's name and description to the view. Text edits go to UpdateEvlaVan, and
 * the ready action uploads. Each action runs inside launchTaskAndUpdate, so the UI is refreshed
 * after it finishes. On a successful upload, SetNeedUpdateInfo is set to true before returning to
 * the previous page.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.presentation

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.InitEvlaVan
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UpdateEvlaVan
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UploadEvlaVan
import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.UploadEvlaVan.UploadResult
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class EvlaVanController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: EvlaVanRequest,
    private val initEvlaVan: InitEvlaVan,
    private val updateEvlaVan: UpdateEvlaVan,
    private val uploadEvlaVan: UploadEvlaVan,
    private val pageRouter: AddOfferPresenter,
    private val setNeedUpdateInfo: SetNeedUpdateInfo,
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies,
) {

    fun navigateBack() {
        pageRouter.goBack()
    }

    fun onReadyClick() {
        launchTaskAndUpdate {
            // Marks the upload as running and refreshes at once, so the presenter disables the
            // save button before the network call starts.
            updateEvlaVan.setIsUploading(true)
            updateUi()
            when (val result = uploadEvlaVan.execute()) {
                is UploadResult.Success -> {
                    setNeedUpdateInfo.execute(true)
                    pageRouter.goBack()
                }
                is UploadResult.Error -> handleNetworkError(result.networkError)
            }
            // Reset after either outcome: on success the page has already been left, and on error
            // the button can be enabled again.
            updateEvlaVan.setIsUploading(false)
        }
    }

    fun onTextChanged(
        name: String,
        description: String,
    ) {
        launchTaskAndUpdate {
            updateEvlaVan.updateText(
                name,
                description,
            )
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Initial values are sent only on the first connection; later reconnects just redraw from
        // the current state, which keeps the user's edits.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initEvlaVan.execute()

                sendViewAction(
                    EvlaVanViewAction.TemplateName(request.name)
                )
                sendViewAction(
                    EvlaVanViewAction.TemplateDescription(request.description)
                )
            }
        } else {
            updateUi()
        }
    }
}
