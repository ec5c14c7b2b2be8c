/*
 * Drives the verification photo step. State comes from LorreVikUiStateReducer. An upload tap
 * requests DorvoMexRequest, and a DorvoMexResult that comes back has its avatar URL saved through
 * UpdateVerification. Continue reads the stored verification, reports whether an avatar is
 * present, then navigates to the category route. Dependencies are field-injected when init runs.
 */
package com.zalmefen.verificationImpl.pages.photo.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.verificationImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.navigation.DorvoMexRequest
import com.zalmefen.verificationImpl.navigation.DorvoMexResult
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import java.io.Serializable
import javax.inject.Inject
import app.verification.photo.LorreVikReducerFactory
import verification.di.VerificationComponent

class LorreVikViewModel(
    parentComponent: VerificationComponent
) : BaseComposeScreenViewModel<PhotoMainState, PhotoMainEvent>() {

    @Inject
    lateinit var router: ComposeRootDependencies

    @Inject
    lateinit var reducer: LorreVikUiStateReducer

    @Inject
    lateinit var photoStateHolder: VerificationAnalytics

    @Inject
    lateinit var updateVerification: UpdateVerification

    @Inject
    lateinit var fetchVerification: GetVerification

    init {
        // Must run before any injected field is read, including the analytics call below and the
        // uiStateReducer and screenResources getters, because reading a lateinit field before bind
        // throws.
        parentComponent.lorreVikComponent(LorreVikReducerFactory())
            .bind(this)
        photoStateHolder.trackProfilePictureStep()
    }

    override val uiStateReducer: LorreVikUiStateReducer
        get() = reducer

    override val screenResources: ComposeRootDependencies
        get() = router

    override fun handleEvent(event: PhotoMainEvent) {
        when (event) {
            PhotoMainEvent.OnUploadClick -> {
                // onNavigationResult matches this request code to route the reply back here.
                requestActivity(
                    activityRequest = DorvoMexRequest,
                    requestCode = REQUEST_CODE_PHOTO_RECOMMENDATIONS
                )
            }

            PhotoMainEvent.OnContinueClick -> {
                launchTask {
                    val currentState = fetchVerification.execute()
                    // Null and empty URLs both count as no photo; for example, "" gives false.
                    val photoUploaded = !currentState.avatarUrl.isNullOrEmpty()
                    photoStateHolder.startProfilePictureStep(photoUploaded)
                    navigateToScreen(VerificationRoutes.Category.routeName)
                }
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult,
        payload: Serializable?
    ) {
        when (requestCode) {
            REQUEST_CODE_PHOTO_RECOMMENDATIONS -> {
                // A result of any other type under this code is ignored, and so is any other
                // request code, since the when has no else branch.
                if (result is DorvoMexResult) {
                    launchTaskAndUpdate {
                        updateVerification.updateAvatar(result.avatarUrl)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The only request code this screen issues; handleEvent and onNavigationResult must use
         * the same value.
         */
        private const val REQUEST_CODE_PHOTO_RECOMMENDATIONS = 0

        fun createFactory(parentComponent: VerificationComponent): ViewModelProvider.Factory {
            return Factory(parentComponent)
        }

        private class Factory(
            private val parentComponent: VerificationComponent
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds LorreVikViewModel, so the unchecked cast
                // holds only when this factory is asked for that class.
                return LorreVikViewModel(parentComponent) as T
            }
        }
    }
}
