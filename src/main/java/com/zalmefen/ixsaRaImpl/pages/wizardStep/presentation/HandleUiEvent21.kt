/*
 * Checks and submits a promocode. A blank code sets an empty-code error and returns early.
 * Otherwise the result of attachPromocode picks one of three outcomes: an error message is shown,
 * a failure stores the error and clears the applied code, or a success clears the error, stores
 * the code with its returned data and signals suggestsChannel.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import com.zalmefen.network.interactors.promocode.AttachPromocode
import resourceids.dimens.MessageKey

internal suspend fun IxsaRaStepViewModel.handleUiEvent(event: FlexWizardStepEvent.SendPromocodeEvent) {
    // isBlank also matches whitespace-only input, so attachPromocode is not called for it.
    if (event.promocode.isBlank()) {
        updatePromocode.updateError(resourceProvider.getString(MessageKey.promocodeEmptyError))
        // onPromocodeApplied is called only on this early-return path.
        onPromocodeApplied()
        return
    }
    when (val result = attachPromocode.execute(event.promocode)) {
        is AttachPromocode.ExecuteResult.Error -> {
            showPromocodeError(result.message)
        }

        is AttachPromocode.ExecuteResult.Failure -> {
            updatePromocode.apply {
                updateError(error = result.message)
                updateSuccess(
                    id = event.id,
                    promocode = null,
                    message = null,
                    picUrl = null
                )
            }
        }

        is AttachPromocode.ExecuteResult.Success -> {
            updatePromocode.apply {
                updateError(null)
                updateSuccess(
                    id = event.id,
                    promocode = event.promocode,
                    message = result.data.count,
                    picUrl = result.data.position
                )
            }
            // tryEmit does not suspend, so the signal is sent without waiting for collectors.
            suggestsChannel.tryEmit(Unit)
        }
    }
}
