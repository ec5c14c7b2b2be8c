/*
 * Receives display values from the presenter: visibility flags, icon resource ids, titles, texts,
 * colors and switch states. These cover the progress, content, categories, metro and region parts
 * of the subscription list screen.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation

interface TeldeRaView {

    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setMetroVisible(isVisible: Boolean)

    fun setMetroIcon(iconResId: Int)

    fun setMetroTitle(title: String)

    fun setMetroText(text: String)

    fun setMetroColor(color: Int)

    fun setRegionVisible(isVisible: Boolean)

    fun setRegionIcon(iconResId: Int)

    fun setRegionTitle(title: String)

    fun setRegionText(text: String)

    fun setRegionColor(color: Int)

    fun setSubscriptionEnabled(isChecked: Boolean)

    fun setEmailChecked(isChecked: Boolean)

    fun setNotificationChecked(isChecked: Boolean)

    fun setCategoriesTitle(title: String)

    fun setCategoriesColor(color: Int)

}
