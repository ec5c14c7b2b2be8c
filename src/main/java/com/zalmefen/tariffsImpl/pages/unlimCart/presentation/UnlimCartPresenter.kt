/*
 * Turns each MelteBex result from UnlimCartReducer into calls on UnlimCartView, and forwards the
 * reducer's progress flag to the view's loader. A Value result shows either the category list or
 * the subcategory list, chosen by its listVariant, and then updates the bottom bar, the total text
 * and the button. An Empty result shows the error message and the retry button, hides the bottom
 * bar and disables the button. Price strings are built here through PriceFormatter and
 * ResourceProvider, so the view receives ready-made text. When the update reason is Init, page
 * switches and the bottom bar appear without animation.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.presentation

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.Category
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.ListVariant.CategoryList
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.ListVariant.SubcategoryList
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.MelteBex
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.MelteBex.Empty
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.MelteBex.Value
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer.Subcategory
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView.CategoryItem
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView.Page
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView.SubcategoryHead
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView.SubcategoryItem
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.ViewUpdateReason.Init
import com.zalmefen.utils.exhaustive
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.registrar.alt.StringKeys

/**
 * Registers with the reducer through ReducerObserver under the given lifecycleOwner, and receives
 * results and progress changes through the two overrides.
 */
internal class UnlimCartPresenter(
    reducer: UnlimCartReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: UnlimCartView,
    private val resources: ResourceProvider
) : ReducerObserver<MelteBex>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    /**
     * Value draws the lists and Empty draws the error state. exhaustive makes any new MelteBex
     * subtype a compile error here until it is handled.
     */
    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason) {
        when (result) {
            is Value -> renderLoaded(result, updateReason)
            is Empty -> renderError(result)
        }.exhaustive
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    // With a discount, the original price is appended and struck through
    private fun formatPrice(
        price: String,
        originPrice: Int,
        hasDiscount: Boolean,
    ): CharSequence {
        val salePrice = resources.getString(StringKeys.salePriceFormat, price)
        return if (hasDiscount) {
            val originPriceText = PriceFormatter.formatPrice(originPrice, resources)
            val spannable = SpannableString("$salePrice $originPriceText")
            // The span starts at salePrice.length + 1 to skip the single space joining the two
            // prices, and runs to the end, so only the original price is struck through. For
            // example, if salePrice is 8 characters long, the span covers index 9 to the end.
            spannable.setSpan(
                StrikethroughSpan(),
                salePrice.length + 1,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        } else {
            // Without a discount the plain string is returned with no span, even though
            // originPrice was passed in.
            salePrice
        }
    }

    /**
     * A category with a non-null activeTariffId becomes Active, showing a fixed description and
     * the tariff id. Otherwise it becomes Selectable, keyed by the category id.
     */
    private fun toCategoryItem(category: Category) = category.activeTariffId
        ?.let {
            CategoryItem.Active(
                name = category.name,
                description = resources.getString(StringKeys.activeTariffDescription),
                tariffId = it
            )
        }
        ?: CategoryItem.Selectable(
            id = category.id,
            name = category.name
        )

    /**
     * Works like toCategoryItem, except that a Selectable row also gets a price line. The discount
     * flag comes from the whole result, so every subcategory row shows a strikethrough when
     * result.hasDiscount is true.
     */
    private fun toSubcategoryItem(result: Value, subcategory: Subcategory): SubcategoryItem =
        subcategory.activeTariffId
            ?.let {
                SubcategoryItem.Active(
                    name = subcategory.name,
                    description = resources.getString(StringKeys.activeTariffDescription),
                    tariffId = it
                )
            }
            ?: SubcategoryItem.Selectable(
                subcategoryId = subcategory.subcategoryId,
                name = subcategory.name,
                description = formatPrice(
                    price = PriceFormatter.formatPrice(subcategory.priceFrom, resources),
                    originPrice = subcategory.originPriceFrom,
                    hasDiscount = result.hasDiscount
                ),
                isSelected = subcategory.isSelected
            )

    private fun renderLoaded(result: Value, updateReason: UpdateReason): Unit = with(view) {
        // On the first update, page changes and the bottom bar appear without animation. Later
        // updates animate.
        val isInit = updateReason is Init
        showCity(cityName = result.cityName)
        setContentVisible(isVisible = true)
        // The error state and retry button are hidden here because a previous Empty result may
        // have turned them on.
        showErrorState(isVisible = false)
        showRetryButton(isVisible = false)
        when (val listVariant = result.listVariant) {
            is CategoryList -> {
                showCategories(
                    categories = listVariant
                        .categoryList
                        .map(::toCategoryItem)
                )
                showPage(mode = Page.CATEGORIES, animate = !isInit)
                setTitle(resources.getString(StringKeys.categoriesTitle))
            }
            is SubcategoryList -> {
                val subcategoryHead = SubcategoryHead(
                    categoryId = listVariant.categoryId,
                    description = formatPrice(
                        price = PriceFormatter.formatPrice(listVariant.allCategoriesPriceFrom, resources),
                        originPrice = listVariant.allCategoriesOriginPriceFrom,
                        hasDiscount = result.hasDiscount
                    ),
                    isSelected = listVariant.isAllSelected,
                    hasDiscount = result.hasDiscount,
                    discountText = "-${result.discountPercent}%"
                )
                showSubcategories(
                    headItem = subcategoryHead,
                    subcategories = listVariant
                        .subcategoryList
                        .map { subcategory -> toSubcategoryItem(result, subcategory) }
                )
                showPage(mode = Page.SUBCATEGORIES, animate = !isInit)
                // The category list takes its title from a string resource, but the subcategory
                // list uses the category's own name.
                setTitle(listVariant.categoryName)
            }

        }.exhaustive
        // The bar is shown only for a positive total. The total text below is still set when the
        // bar is hidden.
        showBottomBar(isVisible = result.totalPrice > 0, animate = !isInit)
        setTotalText(
            text = resources.getString(
                StringKeys.totalPriceFormat,
                PriceFormatter.formatPrice(result.totalPrice, resources)
            )
        )
        // This is driven by hasSelectedPackages alone, separately from whether totalPrice is
        // positive.
        setButtonEnabled(result.hasSelectedPackages)
    }

    /**
     * Content stays visible so the error state shows inside it. The lists and the title are left
     * as they were.
     */
    private fun renderError(result: MelteBex.Empty): Unit = with(view) {
        setContentVisible(isVisible = true)
        showCity(cityName = result.cityName)
        showErrorState(isVisible = true)
        showErrorMessage(text = resources.getString(StringKeys.loadErrorMessage))
        showBottomBar(isVisible = false, animate = false)
        setButtonEnabled(false)
        showRetryButton(isVisible = true)
    }
}
