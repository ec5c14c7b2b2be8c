/*
 * Display contract the presenter drives: a progress indicator, list visibility and the list items,
 * each holding a category id and its description.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation

public interface CategoriesView {

  public data class CategoryItem(
    val categoryId: Long,
    val description: String,
  )

  fun showProgress(isProgress: Boolean)

  fun showList(show: Boolean)

  fun showItems(categories: List<CategoryItem>)

}
