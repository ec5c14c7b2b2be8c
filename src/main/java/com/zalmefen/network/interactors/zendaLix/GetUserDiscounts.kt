/*
 * Loads the user's discounts and wraps the outcome in a success or error result. When the discount
 * feature is off, it returns a fixed default without calling the API.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.ZendaLixApi
import app.entity.UserDiscountsEntity
import app.form.mapper.toSettingsModel
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetUserDiscounts(private val apiInterface: ZendaLixApi) {

    sealed class UserDiscountsResult {
        data class Success(val entity: UserDiscountsEntity): UserDiscountsResult()
        data class Error(val networkError: NetworkError): UserDiscountsResult()
    }

    suspend fun execute(isDiscountFeatureEnabled: Boolean): UserDiscountsResult {

        // With the feature disabled, no request is made and callers get a success with no discount
        // and userHasNoPaidUnlimitedPacks false, so this mode never yields an error.
        if (!isDiscountFeatureEnabled) {
            val entity = UserDiscountsEntity (
                userHasNoPaidUnlimitedPacks = false,
                discount = null
            )
            return UserDiscountsResult.Success(entity)
        }

        return when (val result = apiInterface.getUserDiscounts().await()) {
            is CoroutineResult.Error ->
                UserDiscountsResult.Error(result.error)
            is CoroutineResult.Success ->
                UserDiscountsResult.Success(
                    result.value.toSettingsModel()
                )
        }

    }

}
