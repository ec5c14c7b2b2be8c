/*
 * Fetches trial statistics from the API and turns the awaited call into one of two results: a
 * success carrying the mapped entity, or an error carrying the network error unchanged.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.ZendaLixApi
import app.entity.TrialStatisticsEntity
import app.form.mapper.toResultModel
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetTrialStatistics(private val apiInterface: ZendaLixApi) {

    sealed class TrialStatisticsResult {
        /**
         * The entity is nullable because a null response value is passed through as null instead
         * of being treated as an error.
         */
        data class Success(val trialStatistics: TrialStatisticsEntity?): TrialStatisticsResult()
        data class Error(val networkError: NetworkError): TrialStatisticsResult()
    }

    suspend fun execute(): TrialStatisticsResult {
        return when (val result = apiInterface.getTrialStatistics().await()) {
            is CoroutineResult.Success ->
                TrialStatisticsResult.Success(
                    result.value?.let { it.toResultModel() }
                )
            is CoroutineResult.Error ->
                TrialStatisticsResult.Error(result.error)

        }
    }

}
