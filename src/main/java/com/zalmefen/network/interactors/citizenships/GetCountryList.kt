/*
 * Fetches the citizenship country list from the API and folds the awaited outcome into this
 * class's own sealed Result.
 */
package com.zalmefen.network.interactors.citizenships

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.countries.CountryApi
import country.data.CountryEntity
import countrymappers.toDomain
import errors2.NetworkError

class GetCountryList(private val api: CountryApi) {

    sealed class Result {
        data class Success(val countries: List<CountryEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        return when (val result = api.getCitizenships().await()) {
            is CoroutineResult.Success -> Result.Success(result.value.map { it.toDomain() })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
