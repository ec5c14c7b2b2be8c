/*
 * Screen state is either Empty or Success, where Success carries the subcategory rows, whether the
 * main button is shown and whether every row is selected.
 */
package com.zalmefen.verificationImpl.pages.subcategory.presentation

sealed class SubcategoryVerificationUiState {

    data object Empty : SubcategoryVerificationUiState()

    data class Success(
        val isMainButtonVisible: Boolean,
        val items: List<SubcategoryItem>,
        val isAllSelected : Boolean
    ) : SubcategoryVerificationUiState() {
        data class SubcategoryItem(
            val id: Long,
            val title: String,
            val isSelected: Boolean,
            val hasDivider: Boolean
        )
    }
}
