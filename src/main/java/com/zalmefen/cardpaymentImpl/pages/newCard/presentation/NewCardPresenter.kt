/*
 * Draws NewCardState from the reducer onto NewCardView. Progress changes switch the view's
 * progress indicator. Each Value state pushes every field to the view in one pass. The card icon
 * and the security-code type come from the card system detected from the number.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer.NewCardState
import com.zalmefen.types.BankCardSystem
import presentation.observer.ReducerObserver
import resource.ids.DrawableIds

class NewCardPresenter(
    reducer: NewCardReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: NewCardView
) : ReducerObserver<NewCardState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onFirstResult(result: NewCardState, isFirstUpdate: Boolean) {
        when (result) {
            is NewCardState.Value -> {
                val bankCardSystem = BankCardSystem.fromCardNumber(result.cardNumber)
                // An UNKNOWN card system falls back to a default drawable, and any other system
                // supplies its own icon. The security-code type below is still read from the
                // system, UNKNOWN included.
                val cardIcon = if (bankCardSystem == BankCardSystem.UNKNOWN) DrawableIds.drawableResId
                else bankCardSystem.iconId

                with(view) {
                    setCardNumber(result.toolbar)
                    setTitle(result.title)
                    // A null description is passed as an empty string because setExpirationDate
                    // takes a non-null String.
                    setExpirationDate(result.description.orEmpty())
                    setNumberValid(result.isCardNumberValid)
                    setExpirationDateValid(result.isExpirationDateValid)
                    setCvvValid(result.isSecureCodeValid)
                    // The shown amount is the payment plus the insurance price; for example, 1000
                    // + 50 displays 1050.
                    setAmount(result.paymentAmount + result.insurancePrice)
                    setCardIcon(cardIcon)
                    setSecurityCodeType(bankCardSystem.securityCodeType)
                }
            }
        }
    }
}
