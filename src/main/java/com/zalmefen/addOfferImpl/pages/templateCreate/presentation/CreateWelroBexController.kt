/*
 * Handles user actions on the template-creation page. Text edits and the ready click go to the
 * update and upload interactors inside launchTaskAndUpdate tasks, and navigation goes through the
 * AddOfferPresenter page router. On the first view connection the template state is initialized,
 * and on later reconnections the UI is only refreshed from the current state. A successful upload
 * marks the template list as needing an update and then returns to the previous page, while a
 * failed upload shows its network error.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.presentation

import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.InitCreateWelroBex
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UpdateCreateWelroBex
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UploadCreateWelroBex
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UploadCreateWelroBex.UploadResult.Error as FailedUpload
import com.zalmefen.addOfferImpl.pages.templateCreate.interactors.UploadCreateWelroBex.UploadResult.Success as SuccessfulUpload
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.SetNeedUpdateInfo
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CreateWelroBexController @Inject constructor(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initTemplate: InitCreateWelroBex,
    private val updateTemplate: UpdateCreateWelroBex,
    private val uploadTemplate: UploadCreateWelroBex,
    private val pageRouter: AddOfferPresenter,
    private val setNeedUpdateInfo: SetNeedUpdateInfo
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun closePage() {
        pageRouter.goBack()
    }

    fun onTextChanged(templateName: String, templateDescription: String) {
        launchTaskAndUpdate {
            updateTemplate.updateText(templateName, templateDescription)
        }
    }

    fun onReadyClick() {
        launchTaskAndUpdate {
            updateTemplate.setIsUploading(true)
            // The UI is pushed from inside the task so that the uploading flag reaches the view
            // before the upload call starts, not only after the upload returns.
            updateUi()

            when (val result = uploadTemplate.execute()) {
                is SuccessfulUpload -> {
                    setNeedUpdateInfo.execute(true)
                    pageRouter.goBack()
                }
                is FailedUpload -> showError(result.networkError)
            }

            // This runs after either upload result, including after goBack on success, so the
            // uploading flag is cleared once the upload has returned.
            updateTemplate.setIsUploading(false)
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        when (isFirstConnection) {
            true -> launchTaskAndUpdate { initTemplate.execute() }
            else -> updateUi()
        }
    }
}
