/*
 * Handles the change-card click on the executor info page. It runs the form-info interactor in a
 * coroutine and then either passes the result to requestAdditional as a view action or shows the
 * network error. The coroutine context, the UI updater and the shared dependencies all go to
 * BaseController2, which requestAdditional and showError come from.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.GetChangeCardForExecutorFormInfo
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ChangeCardForExecutorInfoController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val getChangeCardForExecutorFormInfo: GetChangeCardForExecutorFormInfo
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    /**
     * Each click starts a new coroutine with no guard, so clicking again while a request is
     * pending fires a second request.
     */
    fun onChangeCardClicked() {
        launch {
            // Success and error are the only Result2 cases, so every request ends in exactly one
            // of these calls.
            when (val result = getChangeCardForExecutorFormInfo.execute()) {
                is GetChangeCardForExecutorFormInfo.Result2.Success -> requestAdditional(result.convertResult())
                is GetChangeCardForExecutorFormInfo.Result2.Error -> showError(result.networkError)
            }
        }
    }

    /**
     * Copies every field unchanged into the view action for requestAdditional, keeping the interactor's
     * result type out of the view.
     */
    private fun GetChangeCardForExecutorFormInfo.Result2.Success.convertResult(): ChangeCardFormViewModel =
        ChangeCardFormViewModel(
            url = url,
            urlEncodedPostParam = urlEncodedPostParam,
            successUrl = successUrl,
            failureUrl = failureUrl,
            isPost = isPost
        )
}
