/*
 * Describes the screen surface that RegionPresenter drives: several boolean visibility switches
 * plus one list renderer fed with RegionItem rows.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation

interface RegionView {

    fun setProgressVisible(isVisible: Boolean)

    fun setEmptyVisible(isVisible: Boolean)

    fun setClearVisible(isVisible: Boolean)

    fun setLoadingVisible(isVisible: Boolean)

    fun setListVisible(isVisible: Boolean)

    fun showItems(items: List<RegionItem>)

    /**
     * RegionPresenter emits an optional select-all row first, then one Region row per matching
     * region.
     */
    sealed class RegionItem {

        data class SelectAllRegions(val isSelected: Boolean) : RegionItem()

        data class Region(
            val id: Long,
            val name: String,
            val isSelected: Boolean
        ) : RegionItem()
    }
}
