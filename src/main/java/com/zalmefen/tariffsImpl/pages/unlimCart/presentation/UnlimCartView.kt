/*
 * Defines the display calls that UnlimCartPresenter makes and the row models it passes to them.
 * Category and subcategory rows are sealed classes: Selectable rows carry the id used for
 * selection, and Active rows carry the tariff already in use. SubcategoryHead is the header of the
 * subcategory page and carries the aggregate price and the discount badge text.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.presentation

interface UnlimCartView {
    enum class Page {
        CATEGORIES, SUBCATEGORIES
    }

    fun showCategories(categories: List<CategoryItem>)

    fun showSubcategories(headItem: SubcategoryHead, subcategories: List<SubcategoryItem>)

    /**
     * animate is false when the update reason is Init.
     */
    fun showPage(mode: Page, animate: Boolean)

    fun showCity(cityName: String)

    fun showErrorMessage(text: String)

    fun showErrorState(isVisible: Boolean)

    fun setTotalText(text: String)

    fun showProgress(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun showBottomBar(isVisible: Boolean, animate: Boolean)

    /**
     * The presenter passes whether the button should be enabled, even though the parameter is
     * named isVisible.
     */
    fun setButtonEnabled(isVisible: Boolean)

    fun setTitle(title: String)

    fun showRetryButton(isVisible: Boolean)

    /**
     * Active is used whenever the category has an activeTariffId, and Selectable is used
     * otherwise.
     */
    sealed class CategoryItem {

        data class Selectable(val id: Long, val name: String) : CategoryItem()

        data class Active(val name: String, val description: String, val tariffId: Long) : CategoryItem()
    }

    data class SubcategoryHead(
        val categoryId: Long,
        val description: CharSequence,
        val isSelected: Boolean,
        val hasDiscount: Boolean,
        val discountText: String,
    ) {
        /**
         * The check compares the same five fields that hashCode combines, so equal heads always
         * hash alike. The description is compared with its own equals, which may be a
         * span-carrying CharSequence.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubcategoryHead) return false

            if (categoryId != other.categoryId) return false
            if (description != other.description) return false
            if (isSelected != other.isSelected) return false
            if (hasDiscount != other.hasDiscount) return false
            if (discountText != other.discountText) return false

            return true
        }

        /**
         * Each field's hash is folded in declaration order using a multiplier of 31.
         */
        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + hasDiscount.hashCode()
            result = 31 * result + discountText.hashCode()
            return result
        }
    }

    sealed class SubcategoryItem {

        /**
         * The description holds the formatted price and may carry a strikethrough span when the
         * cart has a discount.
         */
        data class Selectable(
            val subcategoryId: Long,
            val name: String,
            val description: CharSequence,
            val isSelected: Boolean,
        ) : SubcategoryItem()

        data class Active(
            val name: String,
            val description: String,
            val tariffId: Long,
        ) : SubcategoryItem()
    }
}
