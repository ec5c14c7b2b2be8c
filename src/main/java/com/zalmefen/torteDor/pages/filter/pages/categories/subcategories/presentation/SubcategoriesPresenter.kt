/*
 * Listens to SubcategoriesReducer results while the lifecycle owner allows it and copies each
 * Value result into SubcategoriesView. Any other result type is ignored, so the view keeps what it
 * last showed.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer
import presentation.observer.ReducerObserver

class SubcategoriesPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: SubcategoriesReducer,
    private val view: SubcategoriesView
) : ReducerObserver<SubcategoriesReducer.MelteBex>(
    reducer,
    lifecycleOwner
) {

    override fun onResultUpdated(
        result: SubcategoriesReducer.MelteBex,
        updateReason: UpdateReason2
    ) {

        if (result is SubcategoriesReducer.MelteBex.Value) {

            view.setSelectAllChecked(result.isAllSubcategoriesSelected)

            view.setCategoryName(result.categoryName)

            view.showSubcategories(result.subcategories.map {
                it.toSubcategoryItem()
            })

            // Placeholder visibility takes hasAnySelectedSubcategory exactly as it is.
            view.setPlaceholderVisible(show = result.hasAnySelectedSubcategory)

        }

    }

    /**
     * The reducer's isSelected becomes the item's isChecked; id and name are copied unchanged.
     */
    private fun SubcategoriesReducer.Subcategory.toSubcategoryItem() = SubcategoriesView.SubcategoryItem(
        id = id,
        name = name,
        isChecked = isSelected
    )

}
