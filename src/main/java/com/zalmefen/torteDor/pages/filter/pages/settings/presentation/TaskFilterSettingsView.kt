/*
 * Lists the widget operations the settings presenter calls to draw the filter screen. setupFilter
 * sets the initial toggle states, the minimum price, and the seekbar position and maximum all at
 * once; the presenter calls it only on the first value after a start. The single setters refresh
 * individual rows on every later state. Each color argument is the Int returned by the resource
 * provider's getColor. setLoaderVisible and setProgressVisible control two separate indicators.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.presentation

internal interface TaskFilterSettingsView {
    fun setupFilter(
        isSbr: Boolean,
        isB2b: Boolean,
        onlyVirtual: Boolean,
        onlyVacancies: Boolean,
        withoutOffersOnly: Boolean,
        minPrice: Int?,
        seekbarProgress: Int,
        maxSeekbarProgress: Int
    )

    /**
     * A null value means no minimum price is set; the presenter calls this only on the initial
     * update.
     */
    fun setMinPrice(minPrice: Int?)

    fun setMinPriceColor(color: Int)

    fun setPriceText(text: String)

    fun setOnlyVacancies(onlyVacancies: Boolean)

    fun setOnlyVacanciesText(text: String)

    fun setSbrEnabled(isSbr: Boolean)

    fun setOnlyVirtual(onlyVirtual: Boolean)

    fun setB2b(isB2b: Boolean)

    fun setWithoutOffersOnly(withoutOffersOnly: Boolean)

    fun setFilterCountColor(color: Int)

    fun setPriceTextColor(color: Int)

    fun setSbrColor(color: Int)

    fun setB2bColor(color: Int)

    fun setOnlyVacanciesColor(color: Int)

    fun setOnlyVirtualColor(color: Int)

    fun setWithoutOffersColor(color: Int)

    fun setLoaderVisible(show: Boolean)

    fun setSeekbarVisible(isVisible: Boolean)

    fun setFilterSummary(comment: String)

    fun setProgressVisible(isVisible: Boolean)

    fun setPlaceName(placeName: String)

    fun setSbrDescription(description: String)

    fun setB2bDescription(description: String)

    fun setB2bTitle(title: String)

    fun setWithoutOffersTitle(title: String)

    fun setWithoutOffersDescription(description: String)
}
