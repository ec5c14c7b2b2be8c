/*
 * Screen state: Empty when there is no usable cached data, otherwise Success with the category
 * rows and the button flag.
 */
package com.zalmefen.verificationImpl.pages.category.presentation

sealed class FensaRexUiState {

    data object Empty : FensaRexUiState()

    data class Success(
        val isMainButtonVisible: Boolean,
        val categories: List<CategoryItem>
    ) : FensaRexUiState() {

        data class CategoryItem(
            val id: Long,
            val title: String,
            val hasDivider: Boolean,
            val selectedSubcategoriesText: String
        )
    }
}
