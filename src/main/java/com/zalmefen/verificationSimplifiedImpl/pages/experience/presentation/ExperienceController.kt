package com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationSimplifiedImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience.Result.Cancelled
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience.Result.Failure
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience.Result.Success
import verificationnavigation.Router
import kotlin.coroutines.CoroutineContext

class ExperienceController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val verificationRouter: Router,
    private val verificationAnalytics: VerificationAnalytics,
    private val uploadExperience: UploadExperience,
    private val updateVerification: UpdateVerification
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {

    override fun onViewConnected(connected: Boolean) {
        if (connected) {
            // Reported on every connection, so reconnecting the view logs the screen as shown
            // again.
            launch {
                verificationAnalytics.onExperienceScreenShown()
            }
        } else {
            updateView()
        }
    }

    fun onContinueClick() {
        launchWithLoader {
            val result = uploadExperience.upload()
            // Cancelled stays on this page with no error; only Success logs the experience and
            // moves to the next page.
            when (result) {
                is Success -> {
                    verificationAnalytics.onExperienceUploaded(result.experience)
                    verificationRouter.openNextPage()
                }
                is Failure -> showError(result.error)
                is Cancelled -> Unit
            }.exhaustive
        }
    }

    fun onExperienceChanged(experience: String) {
        launchKeyed(ExperienceRequest.UpdateExperience) {
            // Non-numeric input becomes null. The check below refreshes for "012" (parses to 12,
            // prints "12") or "abc" (prints "null"), but not for "12".
            val experienceData = experience.toIntOrNull()
            updateVerification.updateExperience(experienceData)
            // Refresh the view when the entered text is not exactly the parsed number
            if (experienceData.toString() != experience) {
                updateView()
            }
        }
    }
}
