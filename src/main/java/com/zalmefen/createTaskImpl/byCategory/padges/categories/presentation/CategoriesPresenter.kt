/*
 * Mirrors CategoriesReducer state onto CategoriesView for as long as the lifecycle owner allows.
 * Progress changes toggle the view's progress indicator, an Empty state hides the list, and a
 * Success state shows the list filled with one item per category.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.CategoriesReducer
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

public class CategoriesPresenter(
  lifecycleOwner: LifecycleOwner,
  reducer: CategoriesReducer,
  private val view: CategoriesView,
) : ReducerObserver<CategoriesReducer.State>(reducer, lifecycleOwner) {

  private fun showCategories(result: CategoriesReducer.State.Success) {
    view.showList(true)
    // Each item keeps only the category's id and description, in the reducer's order.
    val list = result.categories.map { CategoriesView.CategoryItem(it.categoryId, it.description) }
    view.showItems(list)
  }

  override fun onProgressChanged(isProgress: Boolean) {
    view.showProgress(isProgress)
  }

  override fun onFirstResult(result: CategoriesReducer.State, isFirstUpdate: Boolean) {
    when (result) {
      is CategoriesReducer.State.Empty -> view.showList(false)
      is CategoriesReducer.State.Success -> showCategories(result)
    }.exhaustive
  }

}
