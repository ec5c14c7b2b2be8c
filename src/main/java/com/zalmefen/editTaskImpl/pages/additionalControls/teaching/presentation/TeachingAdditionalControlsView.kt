/*
 * Lists the display calls the presenter makes for the four teaching fields, covering visibility,
 * text, icon, regularity options and selection. A null duration, location, title or age means
 * there is no value to show, and selectRegularity receives -1 when nothing is selected.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation

import android.graphics.drawable.Drawable
import com.zalmefen.designSystem.view.ButtonWithItem

interface TeachingAdditionalControlsView {
    fun setDurationVisible(isVisible: Boolean)
    fun setDuration(duration: String?)
    fun setLocationIcon(drawable: Drawable)
    fun setLocationVisible(isVisible: Boolean)
    fun setLocation(location: String?)
    fun setRegularityVisible(isVisible: Boolean)
    fun setRegularityTitle(title: String?)
    fun setRegularityItems(items: List<ButtonWithItem.Item>)
    fun selectRegularity(id: Int)
    fun setAgeVisible(isVisible: Boolean)
    fun setAge(age: Int?)
}
