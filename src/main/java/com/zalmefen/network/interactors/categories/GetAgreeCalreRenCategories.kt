package com.zalmefen.network.interactors.categories

import app.categories.CategoryApi
import calreren.AgreeCalreRenCategoriesEntity
import categorymapping.toIdListModel
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetAgreeCalreRenCategories(
    private val apiInterface: CategoryApi
) {
    suspend fun execute(): AgreeCalreRenCategoriesResult {
        // The whole response becomes one entity through toIdListModel.
        return when (val result = apiInterface.getAgreeCalreRenCategories().await()) {
            is CoroutineResult.Success -> AgreeCalreRenCategoriesResult.Success(result.value.toIdListModel())
            is CoroutineResult.Error -> AgreeCalreRenCategoriesResult.Error(result.error)
        }
    }

    sealed class AgreeCalreRenCategoriesResult {
        /**
         * Both properties are private, so callers can only branch on the subtype, while data-class
         * equality still compares the wrapped values.
         */
        data class Success(private val agreeCalreRenCategoriesEntity: AgreeCalreRenCategoriesEntity) : AgreeCalreRenCategoriesResult()
        data class Error(private val networkError: NetworkError) : AgreeCalreRenCategoriesResult()
    }
}
