/*
 * Drives the self-employed check screen. A main-button click runs the injected
 * CheckSelfEmployedState check inside launchTaskWithProgress and shows a success or an error info
 * dialog. How that dialog is closed then decides which activity result is posted. Dependencies go
 * into lateinit fields through a feature component built from the parent component during
 * construction, so they exist before any event arrives. Each dialog carries its own request code,
 * which is how onNavigationResult tells the two outcomes apart.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenredex.BriraTroComponent
import businessstatusresources.R
import app.businessstatus.di.CheckSelfEmployedModule
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.users.CheckSelfEmployedState
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import errors2.NetworkErrorMapper
import app.resources.ResourceProvider
import java.io.Serializable

class CheckSelfEmployedViewModel(
    parentComponent: BriraTroComponent
) : BaseComposeScreenViewModel<CheckSelfEmployedUiState, CheckSelfEmployedEvent>() {

    /**
     * Set by the injection in the init block, like the other lateinit fields; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var reducer: CheckSelfEmployedReducer

    lateinit var state: CheckSelfEmployedState

    lateinit var composeScreenState: ComposeRootDependencies

    lateinit var resourceProvider: ResourceProvider

    init {
        parentComponent.createFeatureComponent(CheckSelfEmployedModule())
            .inject(this)
    }

    /**
     * These getters read the injected fields on every access, so they return values once the
     * injection in init has run.
     */
    override val uiStateReducer: CheckSelfEmployedReducer get() = reducer

    override val screenResources: ComposeRootDependencies get() = composeScreenState

    override fun handleEvent(event: CheckSelfEmployedEvent) {
        when (event) {
            CheckSelfEmployedEvent.OnMainButtonClick -> handleMainButtonClick()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?,
    ) {
        // A null or unrecognised request code matches neither branch, and nothing is posted.
        when (requestCode) {
            CHECK_SELF_EMPLOYED_SUCCESS_DIALOG -> {
                if (requestResult is ComposeInfoDialogResult) {
                    // Pressing the positive button or dismissing the dialog both post the
                    // in-process result; any other action posts nothing.
                    when (requestResult.action) {
                        is ComposeInfoDialogResult.Action.PositivePressed,
                        ComposeInfoDialogResult.Action.Dismissed -> {
                            postActivityResult(BusinessStatusResult.CheckSelfEmployedInProcess)
                        }
                        else -> Unit
                    }
                }
            }

            CHECK_SELF_EMPLOYED_ERROR_DIALOG -> {
                if (requestResult is ComposeInfoDialogResult) {
                    // Same handling as the success dialog, except that either closing action
                    // reports CheckSelfEmployedError.
                    when (requestResult.action) {
                        is ComposeInfoDialogResult.Action.PositivePressed,
                        ComposeInfoDialogResult.Action.Dismissed -> {
                            postActivityResult(BusinessStatusResult.CheckSelfEmployedError)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun handleMainButtonClick() {
        launchTaskWithProgress {
            // A successful check only opens the success dialog; closing that dialog is later
            // reported as CheckSelfEmployedInProcess, not as a finished state.
            when (val result = state.execute()) {
                is CheckSelfEmployedState.Result.Success -> {
                    val successDialogRequest = ComposeInfoDialogRequest(
                        title = resourceProvider.getString(R.string.check_self_employed_success_title),
                        message = resourceProvider.getString(R.string.check_self_employed_success_description),
                        positiveButtonLabel = resourceProvider.getString(R.string.check_self_employed_success_button)
                    )
                    requestDialog(
                        dialogRequest = successDialogRequest,
                        requestCode = CHECK_SELF_EMPLOYED_SUCCESS_DIALOG
                    )
                }
                is CheckSelfEmployedState.Result.Error -> {
                    // The error dialog has no title. Its message comes from mapping the network
                    // error through NetworkErrorMapper, and its button label is uppercased.
                    val errorDialogRequest = ComposeInfoDialogRequest(
                        message = NetworkErrorMapper.map(result.networkError, resourceProvider),
                        positiveButtonLabel = resourceProvider.getString(R.string.check_self_employed_error_button).uppercase()
                    )
                    requestDialog(
                        dialogRequest = errorDialogRequest,
                        requestCode = CHECK_SELF_EMPLOYED_ERROR_DIALOG
                    )
                }
            }
        }
    }

    companion object {

        /**
         * These request codes link each dialog to its result in onNavigationResult, so they must
         * stay distinct.
         */
        private const val CHECK_SELF_EMPLOYED_SUCCESS_DIALOG = 0x01
        private const val CHECK_SELF_EMPLOYED_ERROR_DIALOG = 0x02

        fun createFactory(parentComponent: BriraTroComponent): ViewModelProvider.Factory {
            return CheckSelfEmployedViewModelFactory(parentComponent)
        }

        private class CheckSelfEmployedViewModelFactory(
            private val parentComponent: BriraTroComponent
        ) : ViewModelProvider.Factory {

            /**
             * Each call builds a new view model from the captured parent component, whatever
             * modelClass asks for, and casts it to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CheckSelfEmployedViewModel(parentComponent) as T
            }
        }
    }
}
