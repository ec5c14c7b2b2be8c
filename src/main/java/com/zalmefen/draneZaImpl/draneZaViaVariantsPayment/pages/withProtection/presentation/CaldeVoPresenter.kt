/*
 * Maps CaldeVoReducer state onto CaldeVoView. The progress flag goes straight to the view. Only a
 * Success result fills in the subtitle, the main button text and the card area; any other result
 * leaves the view as it is. For the card, only NewCard shows the add-card button, and only Card
 * shows a card with its masked number and system icon.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation

import androidx.lifecycle.LifecycleOwner
import app.draneZa.StringResources
import app.resources.ResourceProvider
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.CaldeVoReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.capitalize
import formatting.PriceFormatter
import presentation.observer.ReducerObserver

class CaldeVoPresenter(
    reducer: CaldeVoReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CaldeVoView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<CaldeVoReducer.CaldeVoState>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: CaldeVoReducer.CaldeVoState, updateReason: UpdateReason2) {
        if (result !is CaldeVoReducer.CaldeVoState.Success) return

        // The "%button_name%" placeholder in the legal notes is replaced with the capitalized
        // button name string.
        view.setSubtitle(result.legalNotes.replace("%button_name%", resourcesManager.getString(StringResources.buttonName).capitalize()))

        view.setMainButtonText(
            resourcesManager.getString(
                StringResources.mainButtonFormat,
                PriceFormatter.formatPrice(result.totalPrice!!, resourcesManager)
            )
        )

        // The view's main button is the add-card button: only NewCard shows it (as on the SBR choice).
        when (val bankCard = result.bankCard) {
            is CaldeVoReducer.CaldeVoState.BankCard.NewCard -> {
                view.setMainButtonVisible(true)
            }
            is CaldeVoReducer.CaldeVoState.BankCard.NoCard -> {
                view.setMainButtonVisible(false)
            }
            is CaldeVoReducer.CaldeVoState.BankCard.Card -> {
                view.setMainButtonVisible(false)
                // The mask must be at least two characters long, or slice gets a negative start
                // and throws. For example, the mask "5469********0427" becomes "••27".
                view.showBankCard(
                    CaldeVoView.BankCard(
                        system = BankCardSystem.fromCode(bankCard.cardSystem),
                        bankCardId = bankCard.id,
                        // Показываем только две последние цифры маски карты
                        numberMask = bankCard.mask.let { mask ->
                            "\u2022\u2022" + mask.slice(mask.length - 2 until mask.length)
                        }
                    )
                )
            }
        }
    }
}
