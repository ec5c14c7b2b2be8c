/*
 * Lists the display operations the cargo parameters presenter drives: weight and size values,
 * titles, floor and lift texts, check states, and the visibility of progress, content and the
 * load/unload sections. Weight and size setters take nullable values passed straight from the
 * reducer state.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.presentation

interface CargoParametersView {

    fun setWeight(weight: Double?)

    fun setLength(length: Double?)

    fun setWidth(width: Double?)

    fun setHeight(height: Double?)

    fun setProgressVisible(visible: Boolean)

    fun setContentVisible(visible: Boolean)

    fun setWeightTitle(title: String)

    fun setNeedLoadUnloadChecked(checked: Boolean)

    fun setLoadUnloadTitle(title: String)

    fun setLoadChecked(checked: Boolean)

    fun setLoadLiftText(text: String)

    fun setLoadFloorText(text: String)

    fun setUnloadLiftText(text: String)

    fun setUnloadFloorText(text: String)

    fun setNeedLoadUnloadVisible(visible: Boolean)

    fun setLoadUnloadVisible(visible: Boolean)

    fun setLoadFloorVisible(value: Boolean)

    fun setLoadSectionVisible(value: Boolean)

    fun setUnloadSectionVisible(visible: Boolean)

}
