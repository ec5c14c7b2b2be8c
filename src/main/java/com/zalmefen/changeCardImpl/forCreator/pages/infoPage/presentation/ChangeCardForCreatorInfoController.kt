/*
 * Turns a tap on the change-card action into a web form request. The interactor runs in a
 * coroutine launched from the controller. A successful result is copied into a ChangeCardWebForm
 * and passed to requestAdditional, while an error result's network error goes to showError.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.GetChangeCardForCreatorFormInfo
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ChangeCardForCreatorInfoController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val getChangeCardForCreatorFormInfo: GetChangeCardForCreatorFormInfo
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Copies the five fields one to one, with no checks or changes.
     */
    private fun toPageState(result: GetChangeCardForCreatorFormInfo.Result2.Success): ChangeCardWebForm {
        return ChangeCardWebForm(
            url = result.url,
            isPost = result.isPost,
            urlEncodedPostParam = result.urlEncodedPostParam,
            successUrl = result.successUrl,
            failureUrl = result.failureUrl
        )
    }

    /**
     * Each call starts its own coroutine, so repeated taps run the interactor again each time.
     */
    fun onChangeCardClicked() {
        launch {
            when (val result = getChangeCardForCreatorFormInfo.execute()) {
                is GetChangeCardForCreatorFormInfo.Result2.Success -> requestAdditional(toPageState(result))
                is GetChangeCardForCreatorFormInfo.Result2.Error -> showError(result.networkError)
            }
        }
    }
}
