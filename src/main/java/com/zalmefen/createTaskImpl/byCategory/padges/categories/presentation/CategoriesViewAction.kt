/*
 * One-off view actions sent by the controller; the only action opens subcategory selection for a
 * category id with its title.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation

import actions.ViewAction

sealed class CategoriesViewAction : ViewAction {
  data class ShowSelectSubcategoryScreen(val categoryId: Long, val categoryTitle: String) : CategoriesViewAction()
}
