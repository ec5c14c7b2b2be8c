/*
 * Retrieves the insurance policies from InsuranceApi, suspending until the response arrives, and
 * returns them in a local sealed Result.
 */
package com.zalmefen.network.interactors.insurance

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import policy.Policy
import insurance.data.InsuranceApi
import insurancemapping.PolicyMapper

class GetPoliciesList(private val apiInterface: InsuranceApi) {

    suspend fun execute(): Result {
        // On success each element is mapped separately with PolicyMapper, in iteration order, and
        // an empty response gives an empty list.
        return when (val result = apiInterface.getInsurancePolicies().await()) {
            is CoroutineResult.Success -> Result.Success(result.value.map { PolicyMapper.map(it) })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val policies: List<Policy>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
