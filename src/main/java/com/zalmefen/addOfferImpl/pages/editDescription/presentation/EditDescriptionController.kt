/*
 * Turns user actions on the description-editing screen into calls. Back and close both go to
 * pageRouter.goBack, and each text change is passed to updateDescription inside launchTask. Every
 * view connection triggers updateUi from the base class.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.presentation

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.UpdateDescription
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class EditDescriptionController(
    defaultCoroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    private val pageRouter: AddOfferPresenter,
    private val updateDescription: UpdateDescription
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    fun onBackClicked() {
        pageRouter.goBack()
    }

    fun onDescriptionChanged(description: String) {
        // Each change starts its own task, and nothing here debounces or orders those tasks.
        launchTask { updateDescription.execute(description) }
    }

    fun onCloseClicked() {
        pageRouter.goBack()
    }

    /**
     * isFirstConnection is ignored, so the refresh also runs on reconnects.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        updateUi()
    }

}
