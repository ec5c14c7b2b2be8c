/*
 * Defines the fixed set of filter-screen actions; only subcategory selection carries data, its id.
 */
package com.zalmefen.torteDor.pages.filter.presentation

import actions.ViewAction

sealed class FilterAction : ViewAction {

    data object Address : FilterAction()

    data object SelectCategories : FilterAction()

    data object OpenMap : FilterAction()

    data class SelectSubcategory(
        val id: Long
    ) : FilterAction()
}
