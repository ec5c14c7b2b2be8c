/*
 * Requests the AgreeCalreRen categories from CategoryApi, awaits the reply and folds the
 * CoroutineResult into an AgreeCalreRenCategoriesResult; no state is kept between calls.
 */
package com.zalmefen.network.interactors.categories

import app.categories.CategoryApi
import calreren.AgreeCalreRenCategoriesEntity
import categorymapping.toIdListModel
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetAgreeCalreRenCategories(
    private val apiInterface: CategoryApi
) {
    /**
     * The when has no else branch, so Success and Error are the only outcomes; the whole response
     * value goes through toIdListModel at once rather than being mapped item by item.
     */
    suspend fun execute(): AgreeCalreRenCategoriesResult {
        return when (val result = apiInterface.getAgreeCalreRenCategories().await()) {
            is CoroutineResult.Success -> AgreeCalreRenCategoriesResult.Success(result.value.toIdListModel())
            is CoroutineResult.Error -> AgreeCalreRenCategoriesResult.Error(result.error)
        }
    }

    sealed class AgreeCalreRenCategoriesResult {
        data class Success(val agreeCalreRenCategoriesEntity: AgreeCalreRenCategoriesEntity) : AgreeCalreRenCategoriesResult()
        data class Error(val networkError: NetworkError) : AgreeCalreRenCategoriesResult()
    }
}
