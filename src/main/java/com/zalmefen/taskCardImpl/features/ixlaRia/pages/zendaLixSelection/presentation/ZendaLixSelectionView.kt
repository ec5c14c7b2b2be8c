/*
 * Declares the display contract for the page. The presenter pushes a list of pages, each tied to a
 * PackageType and holding already formatted item texts, and toggles the switcher, discount,
 * button, progress and loading separately.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation

import com.zalmefen.types.PackageType

interface ZendaLixSelectionView {

    sealed class ZendaLixItem {

        data class Title(
            val title: String
        ) : ZendaLixItem()

        /**
         * Used for discounted variants: all prices arrive preformatted, and tempId is copied from
         * the source variant.
         */
        data class DiscountVariant(
            val tempId: String,
            val durationText: String,
            val originPrice: String,
            val discountPrice: String,
            val priceByDay: String,
            val isSelected: Boolean,
        ) : ZendaLixItem()

        data class Variant(
            val tempId: String,
            val durationText: String,
            val sumText: String,
            val isSelected: Boolean,
        ) : ZendaLixItem()
    }

    data class PageItem(
        val items: List<ZendaLixItem>,
        val packageType: PackageType,
    )

    fun setSwitcherVisible(isVisible: Boolean)

    fun setDiscount(discount: String?)

    fun setButtonText(text: String)

    fun setProgressVisible(isVisible: Boolean)

    fun setLoading(isVisible: Boolean)

    fun showItems(items: List<PageItem>)
}
