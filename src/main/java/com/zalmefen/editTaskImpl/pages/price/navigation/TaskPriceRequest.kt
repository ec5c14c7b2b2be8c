/*
 * Describes what the task price screen receives: an optional task id and budget, the category and
 * subcategory, an optional payment method and bonus limits.
 */
package com.zalmefen.editTaskImpl.pages.price.navigation

import com.zalmefen.editTaskImpl.pages.price.types.TaskPricePaymentMethod
import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

data class TaskPriceRequest(
    val taskId: Long?,
    val budget: Budget?,
    val categoryId: Long,
    val subCategoryId: Long,
    val paymentMethod: TaskPricePaymentMethod?,
    val allowUseBonuses: Boolean,
    val maxBonusCount: Int,
    var useBonusesForPayment: Boolean
) : ActivityRequest {

    /**
     * Sealed and Serializable, so a budget is exactly one of a range id or a precise price, and it
     * can travel inside the request.
     */
    sealed class Budget : Serializable {
        data class Range(val id: Long) : Budget()
        data class PrecisePrice(val price: Int) : Budget()
    }
}
