/*
 * Forwards NewCardReducer state to a BindNewCardView while the lifecycle owner allows observation.
 * Progress changes toggle the view's progress indicator. Each Value result is mapped to validity
 * flags for number, expiry and security code, a card-system icon and a security code type.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.presentation

import androidx.lifecycle.LifecycleOwner
import app.resource.constants.IdConstants
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.NewCardReducer
import com.zalmefen.types.BankCardSystem
import presentation.observer.ReducerObserver

internal class BindNewCardPresenter(
    reducer: NewCardReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: BindNewCardView
) : ReducerObserver<NewCardReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onFirstResult(result: NewCardReducer.State, isFirstUpdate: Boolean) = when (result) {
        is NewCardReducer.State.Value -> {
            val card = BankCardSystem.fromCardNumber(result.cardNumber)
            // A card whose system is UNKNOWN gets IdConstants.resourceId instead of its own
            // iconId; securityCodeType below is still read from card in that case.
            val bankCardIconResourceId = if (card == BankCardSystem.UNKNOWN) IdConstants.resourceId else card.iconId
            view.setNumberValid(result.isCardNumberValid)
            view.setExpiryValid(result.isExpirationDateValid)
            view.setCvcValid(result.isSecureCodeValid)
            view.setCardIcon(bankCardIconResourceId)
            view.setSecurityCodeType(card.securityCodeType)
        }
    }
}
