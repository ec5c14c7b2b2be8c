/*
 * Turns each MelteBex result from ChooseSbrExecutorReducer into view updates. Progress changes
 * toggle the progress indicator. A Value result fills the price texts, title, subtitle, hint and
 * bank card area, with prices formatted by PriceFormatter through the resource provider. Any
 * result that is not Value leaves the view unchanged.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation

import androidx.lifecycle.LifecycleOwner

import draneZaResources.R

import app.resources.ResourceProvider

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer.MelteBex
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer.MelteBex.BankCardState
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorView.BankCard
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.BankCardSystem

class ChooseSbrExecutorPresenter(
    reducer: ChooseSbrExecutorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ChooseSbrExecutorView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<MelteBex>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason2) {

        if (result !is MelteBex.Value) {
            return
        }

        // Work with shared fields

        view.setCardText(PriceFormatter.formatPrice(result.taskPrice, resourcesManager))
        view.setErrorText(PriceFormatter.formatPrice(result.totalPrice, resourcesManager))
        // Commission is optional: the content block is shown only when it is present, and the
        // warning text is set only in that case.
        view.setContentVisible(result.commission != null)
        if (result.commission != null)
            view.setWarningText(PriceFormatter.formatPrice(result.commission, resourcesManager))

        val amountText = PriceFormatter.formatPrice(result.totalPrice, resourcesManager)
        val title = resourcesManager.getString(R.string.title, amountText)
        view.setTitle(title)
        // Any %button_name% placeholder in legalNotes is replaced with the formatted title.
        view.setSubtitle(result.legalNotes.replace("%button_name%", title))
        view.setButtonText(resourcesManager.getString(R.string.button_text))
        view.setDescription(
            resourcesManager.getString(
                R.string.description,
                PriceFormatter.formatPrice(result.totalPrice, resourcesManager)
            )
        )
        view.setPrice(resourcesManager.getString(R.string.price_label))
        view.setHint(
            result.insuranceDurationDays?.takeIf { it >= 1f }?.let {
                val ratingInt = it.toInt()
                resourcesManager.getQuantityString2(
                    R.plurals.price_plural,
                    ratingInt,
                    ratingInt
                ) + ". " +
                    resourcesManager.getString(R.string.price_suffix)
            } ?: resourcesManager.getString(R.string.hint_empty)
        )

        // Work with BankCardState
        when (val bankCardState = result.bankCard) {
            is BankCardState.NewCard -> {
                // A new card shows the main button and hides the card row; NoCard hides both.
                view.setMainButtonVisible(true)
                view.setCardVisible(false)
            }
            is BankCardState.Card -> {
                view.setMainButtonVisible(false)
                view.setCardVisible(true)

                // Keeps only the last two characters of the mask, prefixed by two bullets, so a
                // mask ending in 1234 shows as ••34.
                val bankCard = BankCard(
                    BankCardSystem.fromCode(bankCardState.cardSystem),
                    "\u2022\u2022" +
                        bankCardState.mask.substring(bankCardState.mask.length - 2 until bankCardState.mask.length),
                    bankCardState.id
                )
                view.showBankCard(bankCard)
            }
            is BankCardState.NoCard -> {
                view.setMainButtonVisible(false)
                view.setCardVisible(false)
            }
        }
    }
}
