/*
 * Adapts the network suggestion and task-creation interactors to SuggestGateway. loadTaskSuggests
 * maps each network suggestion into a Suggestion and splits type 3 entries into a separate
 * category list. createTask creates the task, then loads categories to turn the task's category
 * and subcategory ids into codes before building the result. A network error from any of these
 * calls becomes the gateway's Error result carrying that error.
 */
package com.zalmefen.createTask.taskSuggests.data

import app.data.results.CategoriesLoader
import com.zalmefen.network.interactors.tasks.CreateTaskWithData
import com.zalmefen.network.interactors.tasks.GetTaskSuggests
import suggests.SearchSuggestions.Highlight
import suggests.SearchSuggestions.Suggestion
import suggests.SuggestGateway
import suggests.SuggestGateway.CreateTaskResult
import suggests.SuggestGateway.GatewayResult

class SoltaZoGatewayImpl(
    private val getCategories: CategoriesLoader,
    private val getTaskSuggests: GetTaskSuggests,
    private val createTaskWithData: CreateTaskWithData
) : SuggestGateway {

    /**
     * A suggestion with no highlights gets an empty list rather than null, and each highlight
     * keeps its begin and end offsets unchanged.
     */
    override suspend fun loadTaskSuggests(query: String, subcategoryId: Long?): GatewayResult {
        return when (val result = getTaskSuggests.execute(query, subcategoryId)) {
            is GetTaskSuggests.Result.Success -> {
                val suggests = arrayListOf<Suggestion>()
                val categorySuggests = arrayListOf<Suggestion>()
                // Both lists keep the order in which the network returned the suggestions.
                result.suggests.forEach { soltaZo ->
                    val highlights = soltaZo.highlight?.map { e ->
                        Highlight(e.begin, e.end)
                    } ?: emptyList()
                    val suggest = Suggestion(
                        soltaZo.suggestionId,
                        highlights,
                        soltaZo.text,
                        soltaZo.suggestionType,
                        soltaZo.location,
                        soltaZo.subcategoryId
                    )
                    // Type 3 suggestions are only offered when no subcategory is selected yet
                    if (soltaZo.suggestionType == 3) {
                        // Example: with subcategoryId 7, a type 3 suggestion lands in neither
                        // list, while a type 1 suggestion still goes to suggests.
                        if (subcategoryId == null)
                            categorySuggests.add(suggest)
                    } else {
                        suggests.add(suggest)
                    }
                }
                // Either list may be empty; categorySuggests is always empty when a subcategory
                // was passed in.
                GatewayResult.Success(suggests, categorySuggests)
            }
            is GetTaskSuggests.Result.Error -> GatewayResult.Error(result.networkError)
        }
    }

    override suspend fun createTask(
        text: String, suggestionId: Long?, suggestionType: Int?,
        subcategoryId: Long?
    ): CreateTaskResult {
        // Categories are loaded only after a successful creation, so a failed category load
        // returns Error even though the task was already created.
        return when (val createResult =
            createTaskWithData.execute(text, suggestionId, suggestionType, subcategoryId)) {
            is CreateTaskWithData.Result.Error -> CreateTaskResult.Error(createResult.networkError)
            is CreateTaskWithData.Result.Success -> {
                val task = createResult.entity.task
                val categoryCode: String?
                val subcategoryCode: String?
                when (val result = getCategories.load(withFakeCategories = false)) {
                    is CategoriesLoader.CategoriesResult.Error -> return CreateTaskResult.Error(result.networkError)
                    is CategoriesLoader.CategoriesResult.Success -> {
                        // The category is matched by comparing its id with task.categoryCode; with
                        // no match, both codes stay null.
                        val selectedCategory = result.categories.firstOrNull { t ->
                            t.id == task.categoryCode
                        }
                        // The subcategory is searched only within the matched category, so a null
                        // category also leaves subcategoryCode null.
                        val selectedSubcategory = selectedCategory?.subcategories?.firstOrNull { t ->
                            t.id == task.subcategoryId
                        }
                        subcategoryCode = selectedSubcategory?.code
                        categoryCode = selectedCategory?.code
                    }
                }

                // A missing code becomes the text "null" through toString(), not a null value; a
                // null amountFieldDisabled counts as false.
                CreateTaskResult.Success(
                    task.name,
                    task.categoryCode,
                    task.subcategoryId,
                    suggestionType,
                    suggestionId,
                    subcategoryCode.toString(),
                    categoryCode.toString(),
                    task.taskGuid.orEmpty(),
                    createResult.entity.bonusesForPayingSettings.isActive,
                    createResult.entity.bonusesForPayingSettings.maxValue,
                    createResult.entity.amountFieldDisabled ?: false
                )
            }
        }
    }
}
