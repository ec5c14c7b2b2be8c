/*
 * Turns reducer states for the zendaLix selection page into view calls. On a Success state it
 * builds one page per available package, unlimited first and then limited, each a title followed
 * by its variants, and then sets the switcher, buy button and discount badge. On Empty it only
 * turns loading off. Progress updates arrive separately through onStateUpdated. The reducer and
 * lifecycle owner go to ReducerObserver, which delivers both callbacks.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation

import androidx.lifecycle.LifecycleOwner

import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ZendaLixSelectionReducer
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.ZendaLixItem
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.PageItem
import com.zalmefen.types.PackageType
import com.zalmefen.utils.identity
import app.features2.PluralResources
import app.features2.StringResources
import app.resources.ResourceProvider
import formatting.PriceFormatter
import presentation.observer.ReducerObserver

class ZendaLixSelectionPresenter(
    reducer: ZendaLixSelectionReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ZendaLixSelectionView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<ZendaLixSelectionReducer.ZendaLixSelectionState>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    /**
     * Builds the limited page: a title with the category name, then one Variant per limited
     * variant in the reducer's order. The duration text is the offer-count plural, and the sum
     * text combines the discounted total with the per-offer price.
     */
    private fun buildLimitedPack(limitedInfo: ZendaLixSelectionReducer.ZendaLixSelectionState.Success.LimitedInfo): PageItem {
        val items = mutableListOf<ZendaLixItem>()
        items.add(
            ZendaLixItem.Title(
                title = resourcesManager.getString(
                    StringResources.limitedPackTitle,
                    limitedInfo.categoryName
                )
            )
        )
        limitedInfo.limitedVariants.forEach { variant ->
            ZendaLixItem.Variant(
                tempId = variant.tempId,
                durationText = resourcesManager.getQuantityString2(
                    PluralResources.offersCount,
                    variant.offerCountLimit,
                    variant.offerCountLimit
                ),
                sumText = resourcesManager.getString(
                    StringResources.limitedVariantSum,
                    variant.priceWithDiscount,
                    variant.priceForOneOffer
                ),
                isSelected = variant.isSelected
            ).also { items.add(it) }
        }
        return PageItem(
            items = items,
            packageType = PackageType.LIMITED
        )
    }

    /**
     * Null stays null, so the view gets no discount; 15 becomes "-15%".
     */
    private fun formatDiscount(discountPercent: Int?): String? =
        discountPercent?.let { "-$it%" }

    /**
     * Builds the unlimited page: a title with the subcategory name, then one item per unlimited
     * variant in the reducer's order, with the days count as the duration plural.
     */
    private fun buildUnlimitedPack(unlimInfo: ZendaLixSelectionReducer.ZendaLixSelectionState.Success.UnlimInfo): PageItem {
        val items = mutableListOf<ZendaLixItem>()
        items.add(
            ZendaLixItem.Title(
                title = resourcesManager.getString(
                    StringResources.unlimitedPackTitle,
                    unlimInfo.subcategoryName
                )
            )
        )
        unlimInfo.unlimVariants.forEach { variant ->
            val variantInfo = if (variant.discountId != null) {
                ZendaLixItem.DiscountVariant(
                    tempId = variant.tempId,
                    durationText = resourcesManager.getQuantityString2(
                        PluralResources.daysCount,
                        variant.days,
                        variant.days
                    ),
                    isSelected = variant.isSelected,
                    originPrice = PriceFormatter.formatPrice(
                        variant.originPrice,
                        resourcesManager
                    ),
                    discountPrice = PriceFormatter.formatPrice(
                        variant.priceWithDiscount,
                        resourcesManager
                    ),
                    priceByDay = resourcesManager.getString(
                        StringResources.unlimitedPricePerDay,
                        PriceFormatter.formatPrice(
                            variant.priceWithDiscountByDay,
                            resourcesManager
                        )
                    )
                )
            } else {
                ZendaLixItem.Variant(
                    tempId = variant.tempId,
                    durationText = resourcesManager.getQuantityString2(
                        PluralResources.daysCount,
                        variant.days,
                        variant.days
                    ),
                    sumText = resourcesManager.getString(
                        StringResources.unlimitedVariantSum,
                        variant.priceWithDiscount,
                        variant.priceWithDiscountByDay
                    ),
                    isSelected = variant.isSelected
                )
            }
            items.add(variantInfo)
        }
        return PageItem(
            items = items,
            packageType = PackageType.UNLIMITED
        )
    }

    private fun hideLoading() {
        view.setLoading(isVisible = false)
    }

    /**
     * Rebuilds every page from scratch on each Success, so the view always receives the full list
     * and not a delta.
     */
    private fun showPackages(result: ZendaLixSelectionReducer.ZendaLixSelectionState.Success) {
        view.setLoading(isVisible = true)
        val pageItems = mutableListOf<PageItem>()
        // Unlimited is added before limited, so the page order is fixed. A missing section just
        // drops its page, and with neither section the list is empty.
        result.unlimInfo?.let { pageItems.add(buildUnlimitedPack(it)) }
        result.limitedInfo?.let { pageItems.add(buildLimitedPack(it)) }
        view.showItems(pageItems)
        // The switcher only makes sense with two pages, so it is hidden when one or none exists.
        view.setSwitcherVisible(pageItems.size > 1)
        // The button shows the discounted price of the first selected variant in the package the
        // state marks as selected. If that package is absent or has no selected variant, the price
        // falls back to 0.
        val priceForButton = when (result.selectedPackageType) {
            PackageType.UNLIMITED -> {
                result.unlimInfo?.unlimVariants?.firstOrNull { variant ->
                    variant.isSelected
                }?.priceWithDiscount
            }
            PackageType.LIMITED -> {
                result.limitedInfo?.limitedVariants?.firstOrNull { variant ->
                    variant.isSelected
                }?.priceWithDiscount
            }
        }
        view.setButtonText(
            resourcesManager.getString(
                StringResources.buyButtonText,
                priceForButton ?: 0
            )
        )
        // The discount badge comes only from the unlimited section, so a state without unlimInfo
        // clears it with null.
        view.setDiscount(formatDiscount(result.unlimInfo?.discountPercent))
    }

    /**
     * Progress follows the observer's progress flag, independently of which result is shown.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(
        result: ZendaLixSelectionReducer.ZendaLixSelectionState,
        updateReason: UpdateReason
    ) {
        // Reading .identity turns the when into an expression, which makes the compiler require
        // every state to be handled.
        when (result) {
            is ZendaLixSelectionReducer.ZendaLixSelectionState.Empty -> hideLoading()
            is ZendaLixSelectionReducer.ZendaLixSelectionState.Success -> showPackages(result)
        }.identity
    }
}
