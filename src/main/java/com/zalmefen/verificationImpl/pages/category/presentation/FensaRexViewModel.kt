/*
 * Drives the category step of verification. It injects its dependencies from a subcomponent of the
 * given VerificationComponent, records the step in analytics and refreshes the UI whenever the
 * verification change flow emits. Tapping a category stores it as selected and opens the
 * subcategory route, while continue opens the next route directly. createFactory lets a
 * ViewModelProvider build the view model from the parent component.
 */
package com.zalmefen.verificationImpl.pages.category.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.verification.category.FensaRexModule
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import javax.inject.Inject
import kotlinx.coroutines.launch
import verification.di.VerificationComponent

class FensaRexViewModel(
    parentComponent: VerificationComponent,
) : BaseComposeScreenViewModel<FensaRexUiState, FensaRexUiEvent>() {

    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    @Inject
    override lateinit var uiStateReducer: FensaRexUiStateReducer

    @Inject
    lateinit var analytics: VerificationAnalytics

    @Inject
    lateinit var updateVerification: UpdateVerification

    @Inject
    lateinit var verificationChangeSubscription: VerificationChangeSubscription

    init {
        // Injection has to come first, because the lateinit fields are read right after it and
        // would throw if they were unset.
        parentComponent
            .plus(FensaRexModule())
            .inject(this)
        analytics.trackCategoryStep()
        // Collection lasts as long as the launch scope, and every emission triggers a UI refresh.
        launch {
            verificationChangeSubscription.execute().collect {
                updateUi()
            }
        }
    }

    override fun handleEvent(event: FensaRexUiEvent) {
        when (event) {
            is FensaRexUiEvent.OnCategoryClick -> {
                // The steps run in sequence, so the selected category is stored before the
                // subcategory screen is opened.
                launchTask {
                    analytics.startCategoryStep()
                    updateVerification.setSelectedCategory(event.categoryId)
                    navigateToScreen(VerificationRoutes.Subcategory.routeName)
                }
            }
            is FensaRexUiEvent.OnContinueClick -> {
                // Navigation happens immediately, with no state update or analytics call.
                navigateToScreen(VerificationRoutes.IxtaRo.routeName)
            }
        }
    }

    companion object {

        fun createFactory(
            parentComponent: VerificationComponent
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored; the cast holds only when a FensaRexViewModel is
            // requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FensaRexViewModel(parentComponent) as T
        }
    }
}
