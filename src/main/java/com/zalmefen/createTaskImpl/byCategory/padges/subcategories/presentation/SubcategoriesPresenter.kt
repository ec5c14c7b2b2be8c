/*
 * Observes the subcategories reducer for the given lifecycle owner and turns its state into view
 * calls. Progress changes toggle the view's progress indicator. An Empty state hides the content,
 * while a Success state shows it and converts each subcategory into a SubcategoryItem.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.SubcategoriesReducer
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class SubcategoriesPresenter(
        lifecycleOwner: LifecycleOwner,
        reducer: SubcategoriesReducer,
        private val view: SubcategoriesView
) : ReducerObserver<SubcategoriesReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    /**
     * Only the type of the state is checked; isFirstUpdate is ignored, so first and later updates
     * render the same way.
     */
    override fun onFirstResult(
            result: SubcategoriesReducer.State,
            isFirstUpdate: Boolean
    ) {
        // exhaustive makes the when an expression, so a new State subtype without a branch fails
        // to compile.
        when (result) {
            is SubcategoriesReducer.State.Empty -> view.setContentVisible(false)
            is SubcategoriesReducer.State.Success -> showLoadedItems(result)
        }.exhaustive
    }

    /**
     * Content is made visible before items are set; the mapping keeps the reducer's order and
     * copies only the id and title.
     */
    private fun showLoadedItems(result: SubcategoriesReducer.State.Success) {
        view.setContentVisible(true)

        val items = result.subcategories.map { SubcategoriesView.SubcategoryItem(
                subcategoryId = it.subcategoryId,
                title = it.title
        ) }

        view.showItems(items)
    }
}
