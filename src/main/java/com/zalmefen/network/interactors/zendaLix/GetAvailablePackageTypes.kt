/*
 * Fetches the available package types and maps each returned item in order through toAccountModel.
 * A failed call is returned as Error with its NetworkError.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.ZendaLixApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.entity.AvailablePackageTypeEntity
import errors2.NetworkError
import app.form.mapper.toAccountModel

class GetAvailablePackageTypes(
    private val apiInterface: ZendaLixApi
) {

    suspend fun execute(): Result = apiInterface.getAvailablePackageTypes().await().run {
        when (this) {
            is CoroutineResult.Success -> Result.Success(value.map { it.toAccountModel() })
            is CoroutineResult.Error -> Result.Error(error)
        }
    }

    /**
     * An empty list from the server still arrives as Success with no types.
     */
    sealed class Result {
        data class Success(val types: List<AvailablePackageTypeEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
