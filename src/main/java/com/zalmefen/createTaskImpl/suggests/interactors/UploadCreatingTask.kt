package com.zalmefen.createTaskImpl.suggests.interactors

import domain.TaskSuggestGateway
import network.NetworkError

/**
 * Sends the task data to the server using the gateway, transforming the inner result to
 * the upper level result.
 */
class UploadCreatingTask(
    private val gateway: TaskSuggestGateway
) {
    /**
     * Sends request to the server
     */
    suspend fun execute(
        text: String,
        suggestionId: Long?,
        suggestionType: Int?,
        subcategoryId: Long?
    ) = when (val result = gateway.createTask(text, suggestionId, suggestionType, subcategoryId)) {
        is TaskSuggestGateway.CreateTaskResult.CreateTaskFailed ->
            UploadResult.Error(result.networkError)
        is TaskSuggestGateway.CreateTaskResult.CreateTaskSuccess ->
            UploadResult.Success(
                name = result.name,
                categoryId = result.categoryId,
                subcategoryId = result.subcategoryId,
                suggestionType = result.suggestionType,
                suggestionId = result.suggestionId,
                subcategoryName = result.subcategoryName,
                categoryName = result.categoryName,
                taskGuid = result.taskGuid,
                isBonusesActive = result.isBonusesActive,
                bonusesMaxValue = result.bonusesMaxValue,
                isAmountFieldDisabled = result.isAmountFieldDisabled
            )
    }

    /**
     * Sending task result
     */
    sealed class UploadResult {

        /**
         * Success result
         */
        data class Success(
            val name: String,
            val categoryId: Long,
            val subcategoryId: Long,
            val suggestionType: Int?,
            val suggestionId: Long?,
            val subcategoryName: String,
            val categoryName: String,
            val taskGuid: String,
            val isBonusesActive: Boolean,
            val bonusesMaxValue: Int,
            val isAmountFieldDisabled: Boolean
        ) : UploadResult()

        /**
         * Error result
         */
        data class Error(val networkError: NetworkError) : UploadResult()
    }
}
