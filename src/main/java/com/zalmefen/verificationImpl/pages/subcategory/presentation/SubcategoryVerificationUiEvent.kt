/*
 * User actions on the subcategory screen: toggling one subcategory by id, selecting or clearing
 * all, and continuing.
 */
package com.zalmefen.verificationImpl.pages.subcategory.presentation

sealed class SubcategoryVerificationUiEvent {
    data class OnSubcategoryClick(val subcategoryId: Long) : SubcategoryVerificationUiEvent()

    data object OnSelectAllClick : SubcategoryVerificationUiEvent()

    data object OnContinueClick : SubcategoryVerificationUiEvent()
}
