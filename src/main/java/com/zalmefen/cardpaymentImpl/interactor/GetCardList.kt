/*
 * Fetches saved bank cards for the current additional product type and maps each network card to a
 * BankCard, using a feature flag to decide whether its CVV field is shown. A network error result
 * is passed through as Result.Error.
 */
package com.zalmefen.cardpaymentImpl.interactor

import app.cardinit.CardPaymentInitInfo
import com.zalmefen.cardpaymentImpl.types.BankCard
import com.zalmefen.featuring.FeatureType
import errors2.NetworkError
import featuring.FeaturingManager

class GetCardList(
    private val networkInteractor: com.zalmefen.network.interactors.money.GetCardList,
    private val featuringManager: FeaturingManager,
    private val cardPaymentInitInfo: CardPaymentInitInfo
) {

    sealed class Result {
        data class Value(val cardList: List<BankCard>) : Result()
        data class Error(val error: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {
        // The flag is read once per call, so every card in one result uses the same value.
        val isCvvNotRequired = featuringManager.isEnabled(FeatureType.FINANCE_REPEAT_PAYMENT_CVV_NOT_REQUIRED)
        val additionalProductType = cardPaymentInitInfo.additionalProductType
        return when (val result = networkInteractor.execute(additionalProductType)) {
            is com.zalmefen.network.interactors.money.GetCardList.GetCardListResult.Success -> {
                Result.Value(
                    cardList = result.cards.map {
                        // Example: a card with isCvvRequired false gets isCvvVisible false when
                        // the flag is on and true when it is off. A card that requires a CVV is
                        // visible either way.
                        BankCard(
                            cardSystem = it.cardSystem,
                            // The CVV field is shown unless the feature lets saved cards skip it
                            isCvvVisible = it.isCvvRequired || !isCvvNotRequired,
                            numberTail = it.numberTail,
                            uuid = it.uuid
                        )
                    }
                )
            }
            is com.zalmefen.network.interactors.money.GetCardList.GetCardListResult.Error -> Result.Error(result.networkError)
        }
    }

}
