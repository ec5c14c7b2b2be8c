/*
 * Renders the categories reducer's state, observed for the given lifecycle owner, into the page:
 * the select-all control and one row per category, whose subtitle sums up its chosen
 * subcategories.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation

import androidx.lifecycle.LifecycleOwner
import app.resourceids.PluralStrings
import app.resourceids.StringRes
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer
import presentation.observer.ReducerObserver

internal class CategoriesPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: CategoriesReducer,
    private val view: CategoriesView,
    private val resourceProvider: ResourceProvider
) : ReducerObserver<CategoriesReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: CategoriesReducer.State, updateReason: UpdateReason2) {
        // States other than Value leave the view untouched.
        if (result is CategoriesReducer.State.Value) {
            view.setSelectAllChecked(result.isAllCategoriesSelected)
            view.setSelectAllVisible(!result.isAllCategoriesSelected)
            view.showCategories(result.categories.map { it.toItem() })
        }
    }

    private fun CategoriesReducer.Category.toItem() = CategoriesView.CategoryItem(
        id = id,
        name = name,
        subtitle = when {
            // The zero check comes first, so a category with nothing chosen gets an empty subtitle
            // even if isAllSubcategoriesSelected is true. With 3 chosen but not all, the subtitle
            // is the plural string for 3.
            selectedSubcategoriesNumber == 0 -> ""
            isAllSubcategoriesSelected -> resourceProvider.getString(StringRes.allSubcategories)
            else -> resourceProvider.getQuantityString2(
                PluralStrings.subcategoriesCount,
                selectedSubcategoriesNumber,
                selectedSubcategoriesNumber
            )
        }
    )
}
