package suggests

import errors2.NetworkError

/**
 * The server side of the task-creation search: suggestions for a query, and a task created from
 * the chosen text or suggestion.
 */
interface SuggestGateway {

    suspend fun loadTaskSuggests(query: String, subcategoryId: Long?): GatewayResult

    suspend fun createTask(
        text: String,
        suggestionId: Long?,
        suggestionType: Int?,
        subcategoryId: Long?
    ): CreateTaskResult

    sealed class GatewayResult {
        /** [meta]: the category suggestions, sent only without a subcategory. */
        data class Success(
            val suggests: List<SearchSuggestions.Suggestion>,
            val meta: List<SearchSuggestions.Suggestion>
        ) : GatewayResult()

        data class Error(val networkError: NetworkError) : GatewayResult()
    }

    sealed class CreateTaskResult {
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
        ) : CreateTaskResult()

        data class Error(val networkError: NetworkError) : CreateTaskResult()
    }
}
