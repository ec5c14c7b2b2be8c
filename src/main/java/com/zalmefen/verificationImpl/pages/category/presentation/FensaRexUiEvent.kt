/*
 * User actions on the category screen, dispatched to the view model.
 */
package com.zalmefen.verificationImpl.pages.category.presentation

sealed class FensaRexUiEvent {
    data class OnCategoryClick(val categoryId: Long) : FensaRexUiEvent()
    data object OnContinueClick : FensaRexUiEvent()
}
