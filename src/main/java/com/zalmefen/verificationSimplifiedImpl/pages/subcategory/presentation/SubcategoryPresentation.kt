/*
 * Renders one category's subcategories for the subcategory page. On each result the presenter
 * looks up the category whose id matches the request and works out whether any of its
 * subcategories is among the selected ids. That single flag drives the top bar's action, the
 * Continue loading state and the footer. Every row is then listed with its ticked state. When the
 * result has no such category, the view is left untouched.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.subcategory.presentation

import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.interactors.SubcategoryReducer
import com.zalmefen.verificationSimplifiedImpl.pages.subcategory.navigation.SubcategoryRequest
import presentation.observer.ReducerObserver

/**
 * The subcategory page: the category's subcategories, its Continue (setLoadingState once one is
 * ticked) and the host's top bar (showAlert, its action text showMessage, the action setProgressVisible).
 */
interface SubcategoryView : LifecycleOwner {
    fun showSubcategories(subcategories: List<Item>)
    fun setButtonText(text: String)
    fun setProgressVisible(isVisible: Boolean)
    fun setLoadingState(isLoading: Boolean)
    fun setFooterVisible(isVisible: Boolean)
    fun provideController(): SubcategoryController
    fun providePresenter(): SubcategoryPresenter
    fun showMessage(message: String)
    fun showAlert(title: String, message: String)

    /** A subcategory row and whether it is ticked. */
    data class Item(val id: Long, val title: String, val isSelected: Boolean)
}

/**
 * Shows the subcategories of the request's category (step 4 of 5); with one ticked, Reset and Continue.
 */
class SubcategoryPresenter(
    reducer: SubcategoryReducer,
    private val request: SubcategoryRequest,
    private val view: SubcategoryView,
    private val resources: ResourceProvider
) : ReducerObserver<SubcategoryReducer.Result>(reducer, view) {

    override fun onResultUpdated(result: SubcategoryReducer.Result, updateReason: UpdateReason2) {
        // Returns before any view call when the category is absent, so the screen keeps what the
        // previous result showed.
        val category = result.categories.firstOrNull { it.id == request.categoryId } ?: return
        // Only this category's rows count: with subcategories 3 and 4 and selected ids {4, 9} the
        // flag is true; with {9} alone it is false even though something is selected.
        val hasSelection = category.subcategories.any { it.id in result.selectedSubcategoriesIds }
        view.showAlert(resources.getString(StringResources.subcategoryTitle), resources.getString(StringResources.subcategoryStep, 4, 5))
        view.showMessage(resources.getString(StringResources.categoryMenuAction))
        // The same flag feeds this call and the two below it, so the action, the Continue state
        // and the footer always appear or disappear together.
        view.setProgressVisible(hasSelection)
        view.setButtonText(resources.getString(verificationResources.StringResources.continueButton))
        view.setLoadingState(hasSelection)
        view.setFooterVisible(hasSelection)
        view.showSubcategories(category.subcategories.map {
            // A row is ticked when its id is in the selected set; the order follows the category's
            // list.
            SubcategoryView.Item(it.id, it.text, it.id in result.selectedSubcategoriesIds)
        })
    }

    class Factory(private val reducer: SubcategoryReducer, private val request: SubcategoryRequest, private val resources: ResourceProvider) {
        fun create(view: SubcategoryView) = SubcategoryPresenter(reducer, request, view, resources)
    }
}
