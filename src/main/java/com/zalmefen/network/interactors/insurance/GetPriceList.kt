/*
 * Fetches the insurance price list for an object and converts the network outcome into its own
 * Result: a success carries each response item mapped to a PriceListItem, and a failure carries
 * the NetworkError unchanged.
 */
package com.zalmefen.network.interactors.insurance

import com.zalmefen.data.retrofit.coroutines.NetworkResult
import insuranceapi.InsuranceApi
import insurancedomain.PriceListItem
import insurancemapper.toPriceListItem
import networkerror.NetworkError

class GetPriceList(private val apiInterface: InsuranceApi) {

    sealed class Result {
        data class Success(val items: List<PriceListItem>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Nullable ids are passed to the API as they are.
     */
    suspend fun execute(objectId: Long?, objectType: Int?): Result {
        return apiInterface.getPriceList(objectId, objectType).await().let { result ->
            when (result) {
                is NetworkResult.Error -> Result.Error(result.error)
                is NetworkResult.Success -> Result.Success(result.data.map { toPriceListItem(it) })
            }
        }
    }
}
