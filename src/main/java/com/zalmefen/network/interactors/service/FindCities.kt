/*
 * Looks up cities matching a text query through ExecutorApi, suspends for the call, and returns
 * either the mapped FindCityItemEntity list or the API's NetworkError in a sealed Result.
 */
package com.zalmefen.network.interactors.service

import api.dto4.ExecutorApi
import api.dto4.FindCityItemDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import mapper.toFindCityItemEntity
import app.model.FindCityItemEntity

class FindCities(
    private val api: ExecutorApi
) {

    sealed class Result {
        data class Success(val cities: List<FindCityItemEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The query is sent as term exactly as given, with no blank check here.
     */
    suspend fun execute(query: String): Result {
        return when (val coroutineResult = api.findCity(term = query).await()) {
            is CoroutineResult.Success -> {
                // Each DTO maps to one entity in the same order, so an empty response gives
                // Success with an empty list.
                Result.Success(cities = coroutineResult.value.map(FindCityItemDTO::toFindCityItemEntity))
            }
            is CoroutineResult.Error -> {
                Result.Error(networkError = coroutineResult.error)
            }
        }
    }
}
