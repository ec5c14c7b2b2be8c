/*
 * Lists the map screen's view actions as a closed set: pin selection and deselection by marker id,
 * location and progress signals, and a MapContent payload holding the display data for one marker.
 */
package com.zalmefen.torteDor.pages.map.presentation

import actions.ViewAction

sealed class MapEvent : ViewAction {

    class PinSelected(
        val markerId: String
    ) : MapEvent()

    class PinDeselected(
        val markerId: String
    ) : MapEvent()

    /**
     * Being a data object, every use is the same instance, with equality and toString based on its
     * name.
     */
    data object LocationAvailable : MapEvent()

    data object ProgressStarted : MapEvent()

    data object ProgressStopped : MapEvent()

    /**
     * isBonusesVisible is kept apart from bonusesText, so a bonus text can be present and still
     * hidden.
     */
    class MapContent(
        val markerId: String,
        val title: String,
        val address: String,
        val textVariants: List<String>,
        val price: String,
        val bonusesText: String,
        val isBonusesVisible: Boolean,
        val categoryCode: Long,
        val isSbr: Boolean,
        val isRecommended: Boolean,
        val isParcelWorth: Boolean,
        val isB2b: Boolean,
        val isPreferInsuredExecutor: Boolean,
        val tags: List<Tag>,
        val isOffered: Boolean,
    ) : MapEvent() {

        data class Tag(
            val text: String,
            val color: Int
        )
    }
}
