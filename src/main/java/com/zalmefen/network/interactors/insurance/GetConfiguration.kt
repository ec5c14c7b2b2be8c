/*
 * Fetches the insurance configuration from InsuranceApi, suspending until the call completes, and
 * converts it to a Configuration with ConfigurationMapper. The outcome is returned in a local
 * sealed Result.
 */
package com.zalmefen.network.interactors.insurance

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import insurance.Configuration
import insurance.data.InsuranceApi
import insurancemapping.ConfigurationMapper

class GetConfiguration(private val apiInterface: InsuranceApi) {
    suspend fun execute(): Result {
        // A failed call skips mapping and returns its NetworkError unchanged as Result.Error.
        return when (val result = apiInterface.getInsuranceConfiguration().await()) {
            is CoroutineResult.Success -> Result.Success(ConfigurationMapper.map(result.value))
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val configuration: Configuration) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
