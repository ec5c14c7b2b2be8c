/*
 * Loads all category controls and keeps the groups whose category equals categoryId and whose
 * subcategories include subcategoryId. From those groups it returns the controls whose property
 * name is in attributes, keyed by that name. A load error is passed on as Result.Error.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesControlsLoader.CategoriesControlsResult
import com.zalmefen.config.domain.entity.ControlGroupEntity
import errors2.NetworkError

/**
 * The controls of the task's category and subcategory, keyed by property name, for the attribute
 * keys the task carries.
 */
class GetControlsForCategoryByAttributes(
    private val categoriesControls: CategoriesControlsLoader
) {

    /**
     * associateBy keeps the last control for a repeated property name: if two matching groups both
     * have "color", the later one wins. Empty attributes give an empty map.
     */
    suspend fun execute(categoryId: Long, subcategoryId: Long, attributes: Set<String>): Result =
        when (val result = categoriesControls.load()) {
            is CategoriesControlsResult.Success -> Result.Success(
                result.categoriesControls.asSequence()
                    .filter { it.category == categoryId }
                    .filter { it.subcategories.contains(subcategoryId) }
                    .flatMap { it.controls }
                    .filter { it.propertyName in attributes }
                    .associateBy { it.propertyName }
            )

            is CategoriesControlsResult.Error -> Result.Error(result.networkError)
        }

    sealed class Result {
        data class Success(val controls: Map<String, ControlGroupEntity.Control>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
