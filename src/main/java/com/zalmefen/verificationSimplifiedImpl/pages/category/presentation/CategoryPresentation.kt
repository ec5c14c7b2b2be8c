package com.zalmefen.verificationSimplifiedImpl.pages.category.presentation

import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.category.interactors.CategoryReducer
import presentation.observer.ReducerObserver

/**
 * The category page: the categories, its Continue (shown with setLoading once a subcategory is
 * ticked) and the host's top bar (showDialog, its action text showMessage, the action setProgress).
 */
interface CategoryView : LifecycleOwner {
    fun showCategories(categories: List<Item>)
    fun setContentVisible(visible: Boolean)
    fun setButtonText(text: String)
    fun setLoading(visible: Boolean)
    fun showMessage(text: String)
    fun showDialog(title: String, description: String)
    fun setProgress(visible: Boolean)

    /** A category row: its name and the names of its ticked subcategories. */
    data class Item(val id: Long, val title: String, val selected: String)
}

/**
 * Shows the categories (step 4 of 5); with a subcategory ticked, the top bar's Reset and Continue.
 */
class CategoryPresenter(
    reducer: CategoryReducer,
    private val view: CategoryView,
    private val resources: ResourceProvider
) : ReducerObserver<CategoryReducer.Result>(reducer, view) {

    override fun onResultUpdated(result: CategoryReducer.Result, updateReason: UpdateReason2) {
        val hasSelection = result.selectedSubcategoriesIds.isNotEmpty()
        view.showDialog(resources.getString(StringResources.categoryTitle), resources.getString(StringResources.categoryStep, 4, 5))
        view.showMessage(resources.getString(StringResources.categoryMenuAction))
        view.setProgress(hasSelection)
        view.setContentVisible(true)
        view.setButtonText(resources.getString(verificationResources.StringResources.continueButton))
        view.setLoading(hasSelection)
        view.showCategories(result.categories.map { category ->
            val selected = category.subcategories.filter { it.id in result.selectedSubcategoriesIds }
            CategoryView.Item(category.id, category.text, selected.joinToString { it.text })
        })
    }

    class Factory(private val reducer: CategoryReducer, private val resources: ResourceProvider) {
        fun presenterFor(view: CategoryView) = CategoryPresenter(reducer, view, resources)
    }
}
