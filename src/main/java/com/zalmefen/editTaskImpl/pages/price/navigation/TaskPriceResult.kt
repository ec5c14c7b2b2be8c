/*
 * Carries the price screen's answer back, with a budget and payment method that cannot be null,
 * plus the bonus choice and the current bonus count.
 */
package com.zalmefen.editTaskImpl.pages.price.navigation

import com.zalmefen.editTaskImpl.pages.price.types.TaskPricePaymentMethod
import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

data class TaskPriceResult(
    val budget: Budget,
    val paymentMethod: TaskPricePaymentMethod,
    val useBonusesForPayment: Boolean,
    val currentBonusCount: Int
) : ActivityResult {
    /**
     * This Budget is its own type, separate from TaskPriceRequest.Budget even though the two have
     * the same shape.
     */
    sealed class Budget : Serializable {
        data class Range(val id: Long) : Budget()
        data class PrecisePrice(val price: Int) : Budget()
    }
}
