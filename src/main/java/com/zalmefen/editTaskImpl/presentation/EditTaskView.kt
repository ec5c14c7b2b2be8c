/*
 * Receives the rendered edit-task screen from EditTaskPresenter: texts, visibility flags, location
 * items with the selected id, a styled payment label, and the loading and content switches. On
 * each Success state the presenter calls every setter except setLoading again, so implementations
 * should just overwrite what they show.
 */
package com.zalmefen.editTaskImpl.presentation

import com.zalmefen.designSystem.view.ButtonWithItem

interface EditTaskView {
    fun setTitle2(title: String)
    fun setName(name: String)
    fun setDescription(description: String)
    fun setCheckedState(isChecked: Boolean)
    fun setRequirementVisible(isVisible: Boolean)
    fun setPrivateInfo(privateInfo: String)
    fun setLocationSectionVisible(isVisible: Boolean)
    fun setLocationControlVisible(isVisible: Boolean)
    fun setLocationTitle(title: String)
    fun setLocationItems(items: List<ButtonWithItem.Item>)
    /**
     * Gets -1 when neither a stored value nor a default location exists.
     */
    fun setSelectedLocation(itemId: Int)
    fun setAddressVisible(isVisible: Boolean)
    fun setAddressTitle(title: String)
    fun setAddressText(text: String)
    fun setScheduleTitle(title: String)
    fun setPriceText(text: String)
    /**
     * Takes a CharSequence so the SBR and B2B image spans survive.
     */
    fun setPaymentLabel(text: CharSequence)
    fun setCounterVisible(isVisible: Boolean)
    fun setCounterText(text: String)
    fun setPhotosText(text: String)
    fun setPhoneNumber(phoneNumber: String)
    fun setStatusBadge(text: String)
    fun setLoading(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)
}
