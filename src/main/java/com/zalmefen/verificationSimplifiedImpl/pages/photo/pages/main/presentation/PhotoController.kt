/*
 * Handles the photo page's user actions. The main button reports to analytics whether an avatar
 * already exists and then moves to the next step. The upload view emits an event to show
 * recommendations, and each view connection tracks the step.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.verificationSimplifiedImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import photoevents.PhotoEvent
import verificationNavigation.Router

class PhotoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val router: Router,
    private val verificationAnalytics: VerificationAnalytics,
    private val getVerification: GetVerification,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onMainButtonClick() {
        launchTask {
            // An avatar counts as present only when the URL is neither null nor empty, so an empty
            // string reports false.
            val hasAvatar = !getVerification.execute()
                .avatarUrl
                .isNullOrEmpty()
            verificationAnalytics.startProfilePictureStep(hasAvatar)

            router.openNextStep()
        }
    }

    fun uploadViewClick() {
        launchTask {
            sendAction(PhotoEvent.ShowRecommendations)
        }
    }

    /**
     * The first-attach flag is not checked, so the step is tracked on every connection.
     */
    override fun onViewConnected(iAttachedFirstTime: Boolean) {

        launch { verificationAnalytics.trackProfilePictureStep() }
    }
}
