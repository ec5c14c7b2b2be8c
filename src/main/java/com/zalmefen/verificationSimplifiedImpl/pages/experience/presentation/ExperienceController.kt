/*
 * Runs the experience step of the simplified verification flow. Each edit is parsed to an integer
 * and stored through updateVerification. The continue tap runs uploadExperience under a progress
 * task and, on success, records analytics and asks the router for the next step.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.verificationSimplifiedImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience.ExecuteResult.Completed
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience.ExecuteResult.Error
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.UploadExperience.ExecuteResult.Success
import verificationNavigation.Router
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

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

    /**
     * Connecting only records the about-step analytics event in a coroutine. Disconnecting calls
     * updateUi instead and records nothing.
     */
    override fun onViewConnected(connected: Boolean) {
        if (connected) {
            launch {
                verificationAnalytics.trackAboutStep()
            }
        } else {
            updateUi()
        }
    }

    fun onContinueClick() {
        launchTaskWithProgress {
            val result = uploadExperience.execute()
            // exhaustive makes this when an expression, so a new ExecuteResult subtype will not
            // compile until it is handled here. Completed neither navigates nor shows an error.
            when (result) {
                is Success -> {
                    // Analytics starts only on Success, and before navigation.
                    verificationAnalytics.startAboutStep()
                    verificationRouter.openNextStep()
                }
                is Error -> showError(result.networkError)
                is Completed -> Unit
            }.exhaustive
        }
    }

    fun onExperienceChanged(experience: String) {
        launchTask {
            val experienceData = experience.toIntOrNull()
            updateVerification.updateExperienceAndClearErrors(experienceData)
            // Refresh the view when the entered text is not exactly the parsed number
            if (experienceData.toString() != experience) {
                updateUi()
            }
        }
    }
}
