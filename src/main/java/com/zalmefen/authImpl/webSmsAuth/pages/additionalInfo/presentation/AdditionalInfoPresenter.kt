package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.WebAuthAdditionalInfoReducer
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class AdditionalInfoPresenter(
    reducer: WebAuthAdditionalInfoReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: AdditionalInfoView,
    private val request: WebAuthAdditionalInfoRequest,
) : ReducerObserver<WebAuthAdditionalInfoReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onResultUpdated(
        result: WebAuthAdditionalInfoReducer.MelteBex,
        updateReason: UpdateReason,
    ) {
        // The .exhaustive call turns this when into an expression, so adding a MelteBex
        // subtype forces a new branch here.
        when (result) {
            is WebAuthAdditionalInfoReducer.MelteBex.Empty -> resetControls()

            is WebAuthAdditionalInfoReducer.MelteBex.Success -> applyResult(result, updateReason)
        }.exhaustive
    }

    /**
     * With no result, the form is disabled and the promo and hint are hidden.
     */
    private fun resetControls() {
        view.apply {
            setFormEnabled(false)
            setPromoVisible(false)
            setHintVisible(false)
        }
    }

    private fun applyResult(result: WebAuthAdditionalInfoReducer.MelteBex.Success, updateReason: UpdateReason) {
        view.apply {
            // The reason decides which fields are rewritten, so one reason does not overwrite what
            // the user typed or another reason's error flags.
            when (updateReason) {
                is AdditionalInfoUpdateReason.Init -> {
                    // Null email or name is shown as an empty field.
                    setEmail(result.email ?: "")
                    setName(result.name ?: "")
                    setSubscriptionChecked(result.pdnChecked)
                    setAgreementChecked(result.adsChecked)
                }

                is AdditionalInfoUpdateReason.CheckErrors -> {
                    // All three error flags are applied together, so a field that has become valid
                    // loses its stale error.
                    setEmailError(result.isEmailError)
                    setNameError(result.isNameError)
                    setPdnError(result.hasPdnError)
                }

                is AdditionalInfoUpdateReason.ResetNameErrorState -> setNameError(false)
                is AdditionalInfoUpdateReason.ResetEmailErrorState -> setEmailError(false)
                is AdditionalInfoUpdateReason.ResetPdnErrorState -> setPdnError(false)
                else -> {}
            }

            // Runs for every reason, including unlisted ones, so enablement, promo and hint always
            // follow the latest result: the button is off while the form has errors, the news and
            // offers consent (promo) and the personal data consent (hint) show when enabled.
            setFormEnabled(!result.hasValidationErrors)
            setPromoVisible(result.isAdsEnabled)
            setHintVisible(result.isPdnEnabled)
        }
    }

    /**
     * Only progress depends on the loading state; the form's contents are left as they are.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isProgress)
    }
}
