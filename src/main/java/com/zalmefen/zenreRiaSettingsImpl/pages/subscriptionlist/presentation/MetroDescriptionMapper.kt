/*
 * Builds the metro filter description from the checked and total station counts. It uses a fixed
 * text for none or all, and otherwise a prefixed station count phrase.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation

import res.CountStrings
import app.di.registrar.RegionStrings
import app.resources.ResourceProvider

class MetroDescriptionMapper(
    private val resources: ResourceProvider
) {

    /**
     * describe calls this only when the count is neither 0 nor equal to the total.
     */
    private fun describeSelectedStations(selectedStationsCount: Int): String {
        return  StringBuilder().apply {
            if (selectedStationsCount == 1) {
                append(resources.getString(RegionStrings.selectedSingle))
            }
            if (selectedStationsCount > 1) {
                append(resources.getString(RegionStrings.selectedMultiple))
            }
            append(" ")
            append(
                resources.getQuantityString2(
                    CountStrings.stations,
                    selectedStationsCount,
                    selectedStationsCount
                )
            )
        }.toString()
    }

    /**
     * Describe subscription metro filters
     */
    fun describe(checkedMetroStationsCount: Int, allMetroStationsCount: Int): String {
        val isAll = (checkedMetroStationsCount == allMetroStationsCount)
        // The zero check comes first, so 0 checked of 0 total gives not-selected rather than the
        // all-stations text, while 40 of 40 gives all-stations.
        return when {
            checkedMetroStationsCount == 0 -> resources.getString(RegionStrings.notSelected)
            isAll -> resources.getString(RegionStrings.allStations)
            else -> describeSelectedStations(checkedMetroStationsCount)
        }
    }
}
