/*
 * Contract that a limited cart screen implements, through which a presenter pushes the city,
 * title, category list, message and visibility flags. A category is either the active tariff, tied
 * to a tariffId, or a selectable entry carrying an id and an isSelected flag.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.presentation

interface LimitedCartView {

  sealed class Category {
    data class Active(
      val name: String,
      val description: String,
      val tariffId: Long
    ) : Category()

    data class Selectable(
      val id: Long,
      val name: String,
      val description: String,
      val isSelected: Boolean
    ) : Category()
  }

  fun showCityName(cityName: String)
  fun showTitle(text: String)
  fun showCategories(categories: List<Category>)
  fun setEmptyVisible(isVisible: Boolean)
  fun showMessage(text: String)
  fun setButtonVisible(isVisible: Boolean)
  fun setLoaderVisible(isVisible: Boolean)
  fun setContentVisible(isVisible: Boolean, animate: Boolean)
  fun setProgressVisible(isVisible: Boolean)
}
