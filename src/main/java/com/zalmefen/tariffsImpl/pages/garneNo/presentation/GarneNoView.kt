/*
 * Declares the screen operations a presenter drives for the package list: visibility, progress,
 * items, total price text and the recurrent flag with optional animation.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.presentation

interface GarneNoView {
    fun setVisible(isVisible: Boolean)
    fun setProgressVisible(isProgress: Boolean)
    fun setPackages(packageList: List<PackageItem>)
    fun setTotalPriceText(totalPriceText: String)
    fun setRecurrent(isRecurrent: Boolean, animate: Boolean)

    /**
     * Items are either a content-less discount banner or a package whose display strings arrive
     * already formatted.
     */
    sealed class PackageItem {

        data object DiscountMessage : PackageItem()

        data class UnlimPackage(
            val daysCount: Int,
            val daysText: String,
            val bonusDaysText: String,
            val priceText: String,
            val pricePerDayText: String,
            val isSelected: Boolean,
            val isHit: Boolean,
            val originPriceText: String,
        ) : PackageItem()
    }
}
