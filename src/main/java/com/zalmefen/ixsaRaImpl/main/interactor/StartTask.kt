/*
 * Sends a start-task request through the network interactor and converts its reply into this
 * class's own result. The request is built from the caller's arguments plus the value of every
 * ControlType entry.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.form.dto.CreateTaskDataDTO
import app.forms.entities.StepEntity
import com.zalmefen.ixsaRaImpl.main.types.ControlType
import errors2.NetworkError

class StartTask(
    private val startTask: com.zalmefen.network.interactors.forms.StartTask,
) {

    suspend fun execute(
        subcategoryId: Long?,
        suggestionType: Int?,
        suggestionId: Long?,
        text: String?,
        currentDeviceDateTime: String?,
        serviceId: Long?,
        serviceClarificationId: Long?
    ): Result2 {
        // All ControlType values are sent, in declaration order, whatever the caller passed.
        val controlTypeList = ControlType.entries.map { it.value }
        // A null device date-time becomes an empty string, while the other nullable arguments pass
        // through unchanged.
        val data = CreateTaskDataDTO(
            subcategoryId,
            suggestionType,
            suggestionId,
            text,
            currentDeviceDateTime.orEmpty(),
            controlTypeList,
            serviceId,
            serviceClarificationId
        )
        // Each network case maps to exactly one case here, carrying over the step entity or the
        // network error.
        return when (val startTaskResult = startTask.execute(data)) {
            is com.zalmefen.network.interactors.forms.StartTask.Result.Error -> {
                Result2.Error(startTaskResult.networkError)
            }

            is com.zalmefen.network.interactors.forms.StartTask.Result.Success -> {
                Result2.Success(startTaskResult.stepEntity)
            }
        }
    }

    /**
     * Callers receive either the started step's entity or the network error.
     */
    sealed class Result2 {

        data class Success(
            val stepEntity: StepEntity,
        ) : Result2()

        data class Error(
            val networkError: NetworkError,
        ) : Result2()
    }
}
