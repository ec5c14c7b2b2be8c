/*
 * Asks the task API whether offering is allowed for a user, and returns either a flags entity or
 * the network error. Each call sends the user id together with one value read from the settings
 * object.
 */
package com.zalmefen.network.interactors.tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.dto.TaskApi
import errors2.NetworkError
import app.prefs.AppSettings
import app.task.entity.CanOfferTaskOrDraneZaEntity
import taskmapping.toFlags

class CanOfferTaskOrDraneZa(
    private val apiInterface: TaskApi,
    private val userPreference: AppSettings
) {

    suspend fun execute(
        userId: Long
    ): Result2 {
        val result = apiInterface
            .canOfferTaskOrDraneZa(userId = userId, customerId = userPreference.getLanguage())
            .await()
        return when (result) {
            is CoroutineResult.Success -> {
                // toFlags maps the raw response, while the error branch passes the network error
                // through unchanged.
                val flags = toFlags(result.value)
                Result2.Success(entity = flags)
            }
            is CoroutineResult.Error -> {
                Result2.Error(networkError = result.error)
            }
        }
    }

    sealed class Result2 {

        data class Success(
            val entity: CanOfferTaskOrDraneZaEntity
        ) : Result2()

        data class Error(
            val networkError: NetworkError
        ) : Result2()
    }
}
