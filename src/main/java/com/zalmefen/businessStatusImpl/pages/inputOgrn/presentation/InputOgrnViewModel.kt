/*
 * Drives the input screen: on creation it injects its dependencies and starts the init interactor,
 * then maps each UI event to an interactor call. Text changes go through the change interactor. A
 * main-button press runs the upload, then either opens the success screen with request code 1 or
 * shows the network error. When that screen reports back with code 1, it posts a successful result
 * that carries the request payload only in the add-offer case. State comes from the injected
 * reducer, which reads the cached input.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatus.BusinessStatusResult
import com.zalmefen.businessStatusImpl.navigation.BusinessStatusSuccessRequest
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeInputOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitInputOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadInputOgrn
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import java.io.Serializable
import javax.inject.Inject
import app.ogrn.di.OgrnModule
import app.fenredex.BriraTroComponent

class InputOgrnViewModel(
    parentComponent: BriraTroComponent,
    private val request: BusinessStatusRequest,
) : BaseComposeScreenViewModel<InputOgrnUiState, InputOgrnUiEvent>() {
    /**
     * The factory is needed because the view model takes constructor arguments; it ignores
     * modelClass and always builds this type.
     */
    companion object Factory {
        fun create(parentComponent: BriraTroComponent, request: BusinessStatusRequest): ViewModelProvider.Factory {
            return ViewModelFactory(parentComponent, request)
        }

        private class ViewModelFactory(
            private val parentComponent: BriraTroComponent,
            private val request: BusinessStatusRequest,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds only when the provider asks for InputOgrnViewModel.
                return InputOgrnViewModel(parentComponent, request) as T
            }
        }
    }

    /**
     * Injection must run before the init task, because the interactors and the reducer are
     * lateinit and reading them earlier throws.
     */
    init {
        // Inject dependencies
        parentComponent.createStatusComponent(
            module = OgrnModule()
        ).inject(this)

        // init work
        launchTaskAndUpdate {
            initInteractor.execute()
        }
    }

    @Inject
    lateinit var screenState: ComposeRootDependencies

    @Inject
    lateinit var reducer: InputOgrnUiStateReducer

    override val screenResources: ComposeRootDependencies get() = screenState

    override val uiStateReducer: InputOgrnUiStateReducer get() = reducer

    override fun handleEvent(event: InputOgrnUiEvent) {
        when (event) {
            is InputOgrnUiEvent.OnOgrnChanged -> launchTaskAndUpdate {
                changeInteractor.execute(event.ogrn)
            }
            is InputOgrnUiEvent.OnMainButtonClick -> launchTaskWithProgress {
                // The upload result selects the outcome; the code 1 passed here is the value that
                // onNavigationResult matches on.
                when (val result = uploadInteractor.execute()) {
                    is UploadInputOgrn.Result.Success -> requestActivity(
                        BusinessStatusSuccessRequest(request), 1
                    )
                    is UploadInputOgrn.Result.Error -> showError(result.networkError)
                }
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        // Any other request code is ignored, and neither requestResult nor payload is checked.
        when (requestCode) {
            1 -> postActivityResult(
                BusinessStatusResult.OgrnSuccessful(
                    payload = when (request) {
                        is BusinessStatusRequest.ForProfile -> null
                        is BusinessStatusRequest.ForAddOffer -> request.payload
                    }
                )
            )
        }
    }

    // interactors
    @Inject
    lateinit var initInteractor: InitInputOgrn

    @Inject
    lateinit var changeInteractor: ChangeInputOgrn

    @Inject
    lateinit var uploadInteractor: UploadInputOgrn
}
