/*
 * Defines the screen operations the presenter drives. The sealed SyvaLinItem lets the list tell
 * the single check-all row apart from the station rows.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation

import android.graphics.drawable.Drawable

interface SyvaLinView {

    fun showStations(metroStations: List<SyvaLinItem>)

    fun setDoneEnabled(shouldShow: Boolean)

    fun setEmptyVisible(shouldShow: Boolean)

    fun setClearSearchVisible(shouldShow: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    sealed class SyvaLinItem {
        // The id identifies the station when it is clicked, and isChecked mirrors the reducer's
        // selection.
        data class MetroStation(
            val id: Long,
            val titleText: String,
            val isChecked: Boolean,
            val icon: Drawable
        ) : SyvaLinItem()

        data class CheckAllMetroStations(
            val titleText: String,
            val isChecked: Boolean
        ) : SyvaLinItem()
    }
}
