/*
 * Loads the payment window settings for an optional product type and turns the returned groups
 * into payment methods. On success, a missing group list becomes empty. Groups are kept only if
 * active and holding exactly one active description element, then sorted by their order field and
 * mapped. Errors pass through unchanged.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.mapping.toOrderDetailsEntity
import app.payments.model.PaymentMethod2
import app.payment.MoneyApi
import app.payment.PaymentGroupsDTO.GroupItemDTO

class GetPaymentMethods(private val api: MoneyApi) {
    suspend fun execute(additionalProductType: Int?): Result {
        return when (val result = api.getPaymentWindowSettings(additionalProductType).await()) {
            is CoroutineResult.Success -> Result.Success(
                paymentMethods = result.value.groups.orEmpty().filter {
                    it.isActive && it.hasExactlyOneDefault()
                }.sortedBy { it.order }.map { it.toOrderDetailsEntity() }
            )
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    // True only when exactly one of the group's elements is active
    private fun GroupItemDTO.hasExactlyOneDefault(): Boolean {
        // Null description elements count as zero, so that group is dropped; a group with two
        // active elements gives 2 and is dropped too.
        val count = descriptionElements?.count { it.isActive } ?: 0
        return count == 1
    }

    sealed class Result {
        data class Success(val paymentMethods: List<PaymentMethod2>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
