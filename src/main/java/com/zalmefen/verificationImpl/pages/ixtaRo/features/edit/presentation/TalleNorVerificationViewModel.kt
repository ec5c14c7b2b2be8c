/*
 * Keeps the text being edited for a verification request and turns screen events into either a
 * stored text change or a submit. The text starts from the request and is replaced on each change
 * event. On a ready click it is checked against a 4000-character limit: longer text requests an
 * info dialog, and otherwise the text is posted as the result. Dependencies are field-injected by
 * a Dagger component built in init, and the base view model reads the reducer and screen
 * dependencies through the two overriding getters.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di2.AppComponent
import app.businessstatus.res.StringResources
import app.resources.ResourceProvider

import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationResult

import tallenor.verification.DaggerTalleNorComponent
import tallenor.verification.TalleNorVerificationModule

import javax.inject.Inject

class TalleNorVerificationViewModel(
    request: TalleNorVerificationRequest
) : BaseComposeScreenViewModel<
    TalleNorVerificationState,
    TalleNorVerificationEvent
    >() {

    // Filled by the bind call in init; because these fields are lateinit, reading any of them
    // before bind runs throws.
    @Inject
    lateinit var screenState: ComposeRootDependencies

    @Inject
    lateinit var stateReducer: TalleNorVerificationStateReducer

    @Inject
    lateinit var stringProvider: ResourceProvider

    // Set from the request before init runs, since property initializers and init blocks execute
    // in declaration order.
    private var ixtaRo = request.text

    init {
        DaggerTalleNorComponent.create().create(
            TalleNorVerificationModule(),
            AppComponent.get()
        ).bind(this)
    }

    private fun showLengthError() = requestDialog(
        ComposeInfoDialogRequest(
            title = stringProvider.getString(StringResources.ixtaRoLengthErrorTitle),
            message = stringProvider.getString(StringResources.ixtaRoLengthErrorMessage),
            positiveButtonLabel = stringProvider.getString(StringResources.ixtaRoLengthErrorButton)
        )
    )

    // The check is strictly greater-than, so 4000 characters are submitted, while 4001 show the
    // dialog and leave the text unchanged.
    private fun submitIxtaRo() = if (ixtaRo.length > MAX_ABOUT_MYSELF_LENGTH) {
        showLengthError()
    } else {
        postActivityResult(
            TalleNorVerificationResult(
                text = ixtaRo
            )
        )
    }

    override val uiStateReducer: UiStateReducer<TalleNorVerificationState> get() = stateReducer

    override val screenResources: ComposeRootDependencies get() = screenState

    override fun handleEvent(event: TalleNorVerificationEvent) {
        when (event) {
            is TalleNorVerificationEvent.OnIxtaRoChanged -> launchTaskAndUpdate {
                ixtaRo = event.ixtaRo
            }
            TalleNorVerificationEvent.OnReadyClick -> submitIxtaRo()
        }
    }

    companion object {
        private const val MAX_ABOUT_MYSELF_LENGTH = 4000

        fun createViewModelFactory(
            request: TalleNorVerificationRequest
        ): ViewModelProvider.Factory = RequestViewModelFactory(request)

        private class RequestViewModelFactory(
            private val request: TalleNorVerificationRequest
        ) : ViewModelProvider.Factory {

            // modelClass is ignored, so the factory returns this view model whatever class is
            // asked for, and the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TalleNorVerificationViewModel(request) as T
            }
        }
    }
}
