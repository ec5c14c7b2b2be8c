/*
 * Turns network results for task suggests and task creation into the gateway's own result types.
 * loadTaskSuggests fetches suggests for the query within the request's category, maps each item
 * with its tags, and splits the items into two lists by type. createTask sends the task first.
 * Only if that succeeds does it load the categories, which it uses to look up display names for
 * the category and subcategory the server chose. A failure from either call comes back as a failed
 * result carrying that call's error.
 */
package com.zalmefen.createTaskImpl.suggests.data

import suggest.TaskSuggestData.TaskSuggest
import suggest.TaskSuggestData.TaskSuggestTag
import suggest.TaskSuggestGateway
import suggest.TaskSuggestGateway.CreateTaskResult
import suggest.TaskSuggestGateway.CreateTaskResult.CreateTaskFailed
import suggest.TaskSuggestGateway.CreateTaskResult.CreateTaskSuccess
import suggest.TaskSuggestGateway.GatewayResult
import suggest.TaskSuggestGateway.GatewayResult.GatewayFailure
import suggest.TaskSuggestGateway.GatewayResult.GatewayFound
import categories.CategoryRepository
import categories.CategoryRepository.CategoriesResult.CategoriesError
import categories.CategoryRepository.CategoriesResult.CategoriesSuccess
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.network.interactors.tasks.CreateTaskWithData
import com.zalmefen.network.interactors.tasks.CreateTaskWithData.CreateTaskWithDataResult.CreateTaskWithDataError
import com.zalmefen.network.interactors.tasks.CreateTaskWithData.CreateTaskWithDataResult.CreateTaskWithDataSuccess
import com.zalmefen.network.interactors.tasks.GetTaskSuggests
import com.zalmefen.network.interactors.tasks.GetTaskSuggests.TaskSuggestsResult.TaskSuggestsError
import com.zalmefen.network.interactors.tasks.GetTaskSuggests.TaskSuggestsResult.TaskSuggestsSuccess

internal class SoltaZoGatewayImpl constructor(
    private val getCategories: CategoryRepository,
    private val getTaskSuggests: GetTaskSuggests,
    private val createTaskWithData: CreateTaskWithData,
    private val request: SoltaZoRequest
) : TaskSuggestGateway {

    /**
     * The category id comes from the injected request, so every query made through one instance is
     * scoped to the same category.
     */
    override suspend fun loadTaskSuggests(query: String): GatewayResult {
        return when(val result = getTaskSuggests.execute(
                searchQuery = query,
                categoryId = request.categoryId
        )) {
            is TaskSuggestsSuccess -> {
                val notGlobalSearchSuggests = mutableListOf<TaskSuggest>()
                val globalSearchSuggests = mutableListOf<TaskSuggest>()

                result.items.forEach {
                    // A null tag list from the server becomes an empty list, so mapped suggests
                    // never carry null tags.
                    val item = TaskSuggest(
                            id = it.id,
                            tags = it.tags?.map { tag -> TaskSuggestTag(id = tag.id, name = tag.name) }
                                    ?: emptyList(),
                            title = it.title,
                            type = it.type,
                            description = it.description
                    )

                    // suggests of type 3 are listed separately
                    if (it.type == 3) {
                        globalSearchSuggests.add(item)
                    } else {
                        notGlobalSearchSuggests.add(item)
                    }
                }

                // Both lists keep the server's order. For example, items of types 1, 3, 2 give
                // suggests [1, 2] and globalSearchSuggests [3].
                GatewayFound(
                        suggests = notGlobalSearchSuggests,
                        globalSearchSuggests = globalSearchSuggests
                )
            }
            is TaskSuggestsError -> GatewayFailure(result.error)
        }
    }

    override suspend fun createTask(text: String,
                                    suggestionId: Long?,
                                    suggestionType: Int?,
                                    subcategoryId: Long?): CreateTaskResult {
        val createResult = createTaskWithData.execute(text, suggestionId, suggestionType, subcategoryId)
        // The error branch returns from the function, so success is smart-cast to the success type
        // and categories are never requested after a failed creation.
        val success = when(createResult) {
            is CreateTaskWithDataSuccess -> createResult
            is CreateTaskWithDataError -> return CreateTaskFailed(createResult.error)
        }

        // The ids, title and description in the result come from the server's selection, not from
        // the caller's subcategoryId or text.
        val selection = success.data.selection

        return when(val catsResult = getCategories.getCategories()) {
            is CategoriesSuccess -> {
                // The subcategory is searched only inside the matched category, so an unknown
                // category id leaves both names null even if the subcategory exists elsewhere.
                val category = catsResult.categories.find { it.id == selection.categoryId }
                val categoryName = category?.name

                val subcategoryName = category
                        ?.subcategories
                        ?.find { it.id == selection.subcategoryId }
                        ?.name

                // suggestType and suggestId echo the caller's arguments rather than server data,
                // and a null anonymity flag counts as false.
                return CreateTaskSuccess(
                        taskTitle = selection.title,
                        categoryId = selection.categoryId,
                        subcategoryId = selection.subcategoryId,
                        suggestType = suggestionType,
                        suggestId = suggestionId,
                        // a missing name is passed on as the string "null"
                        categoryName = categoryName.toString(),
                        subcategoryName = subcategoryName.toString(),
                        description = selection.description,
                        isUrgent = success.data.options.isUrgent,
                        priority = success.data.options.priority,
                        isAnonymous = success.data.flag ?: false
                )
            }
            is CategoriesError -> CreateTaskFailed(catsResult.error)
        }
    }
}
