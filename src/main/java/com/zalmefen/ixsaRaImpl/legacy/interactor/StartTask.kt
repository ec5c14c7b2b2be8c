/*
 * Starts a task through the network StartTask interactor and rewraps its outcome: the parameters
 * go into a CreateTaskDataDTO, and the network result becomes a local Result2, so errors come back
 * as values, not exceptions.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.ixsaRaImpl.legacy.types.ControlType
import app.forms.entities.StepEntity
import errors2.NetworkError
import app.form.dto.CreateTaskDataDTO

class StartTask(
    private val startTask: com.zalmefen.network.interactors.forms.StartTask
) {

    /**
     * Holds either the StepEntity returned for the started task or the NetworkError of the failed
     * call.
     */
    sealed class Result2 {

        data class Success(
            val stepEntity: StepEntity
        ) : Result2()

        data class Error(
            val networkError: NetworkError
        ) : Result2()

    }

    /**
     * A null currentDeviceDateTime is sent as an empty string, and every ControlType value is
     * always listed; other nulls pass through unchanged.
     */
    suspend fun execute(
        subcategoryId: Long?,
        suggestionType: Int?,
        suggestionId: Long?,
        text: String?,
        currentDeviceDateTime: String?,
        serviceId: Long?,
        serviceClarificationId: Long?
    ): Result2 = when (
        val result = startTask.execute(
            CreateTaskDataDTO(
                subcategoryId,
                suggestionType,
                suggestionId,
                text,
                currentDeviceDateTime.orEmpty(),
                ControlType.entries.map { it.value },
                serviceId,
                serviceClarificationId
            )
        )
    ) {
        is com.zalmefen.network.interactors.forms.StartTask.Result.Error -> {
            Result2.Error(result.networkError)
        }
        is com.zalmefen.network.interactors.forms.StartTask.Result.Success -> {
            Result2.Success(result.stepEntity)
        }
    }

}
