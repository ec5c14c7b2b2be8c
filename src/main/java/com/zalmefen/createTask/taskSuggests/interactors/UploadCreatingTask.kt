/*
 * Sends the task text and optional suggestion and subcategory ids to SuggestGateway. It turns the
 * gateway's result into this file's sealed UploadResult: success fields are copied one by one, and
 * the error keeps its NetworkError. Callers branch on UploadSuccess or UploadError and read values
 * through the getters, because every constructor field is private.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import errors2.NetworkError
import suggests.SuggestGateway
import suggests.SuggestGateway.CreateTaskResult

class UploadCreatingTask(
    private val gateway: SuggestGateway
) {

    suspend fun execute(
        text: String,
        suggestionId: Long?,
        suggestionType: Int?,
        subcategoryId: Long?
    ): UploadResult =
        when (val item = gateway.createTask(text, suggestionId, suggestionType, subcategoryId)) {
            is CreateTaskResult.Success -> UploadResult.UploadSuccess(
                item.name, item.categoryId, item.subcategoryId, item.suggestionType, item.suggestionId,
                item.subcategoryName, item.categoryName, item.taskGuid,
                item.isBonusesActive, item.bonusesMaxValue, item.isAmountFieldDisabled
            )
            is CreateTaskResult.Error -> UploadResult.UploadError(networkError = item.networkError)
        }

    sealed class UploadResult {

        data class UploadSuccess(
            private val name: String,
            private val categoryId: Long,
            private val subcategoryId: Long,
            private val suggestionType: Int?,
            private val suggestionId: Long?,
            private val subcategoryName: String,
            private val categoryName: String,
            private val taskGuid: String,
            private val isBonusesActive: Boolean,
            private val bonusesMaxValue: Int,
            private val isAmountFieldDisabled: Boolean,
        ) : UploadResult() {

            /**
             * Only five fields have getters. name, categoryName, taskGuid and the bonus and amount
             * flags have none and show up only in toString.
             */
            fun getCategoryId(): Long = categoryId
            fun getSubcategoryId(): Long = subcategoryId
            fun getSuggestionType(): Int? = suggestionType
            fun getSuggestionId(): Long? = suggestionId
            fun getSubcategoryName(): String = subcategoryName

            /**
             * This replaces the generated text, using the prefix "Success" instead of the class
             * name.
             */
            override fun toString(): String =
                "Success(name=$name, categoryId=$categoryId, subcategoryId=$subcategoryId, " +
                    "suggestionType=$suggestionType, suggestionId=$suggestionId, " +
                    "subcategoryName=$subcategoryName, categoryName=$categoryName, taskGuid=$taskGuid, " +
                    "isBonusesActive=$isBonusesActive, bonusesMaxValue=$bonusesMaxValue, " +
                    "isAmountFieldDisabled=$isAmountFieldDisabled)"

        }


        /**
         * Holds the gateway's NetworkError unchanged, and its toString prints it under the prefix
         * "Error".
         */
        data class UploadError(private val networkError: NetworkError) : UploadResult() {
            fun getNetworkError(): NetworkError = networkError

            override fun toString(): String = "Error(networkError=$networkError)"
        }

    }

}
