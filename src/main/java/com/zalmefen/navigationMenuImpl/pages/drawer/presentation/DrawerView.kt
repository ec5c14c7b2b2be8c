/*
 * Declares the drawer screen contract that the presenter drives through setter calls, together
 * with the display models it passes in: a sealed user card with one variant per account kind, an
 * ad parameter map and a trial countdown item.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.presentation

import com.zalmefen.navigationMenu.NavigationScreen

interface DrawerView {


    /**
     * Balance is an empty string when the presenter decides no balance should show; only Verified
     * carries the about-me flag.
     */
    sealed class UserItem {
        data class Verified(
            val avatarUrl: String?,
            val balance: String,
            val userName: String,
            val hasAboutMeInfo: Boolean
        ) : UserItem()

        data class Unverified(
            val avatarUrl: String?,
            val balance: String,
            val userName: String
        ) : UserItem()

        data class BusinessAuthor(
            val avatarUrl: String?,
            val balance: String,
            val userName: String
        ) : UserItem()
    }

    fun setUserItem(userItem: UserItem)

    data class AdItem(val params: Map<String, String>)

    fun setAdItem(adItem: AdItem)

    fun setTrialRemainVisible(isVisible: Boolean)

    /**
     * textStyle holds a style resource id and borderColor a colour resource id, both picked from
     * the remaining-time tier.
     */
    data class TrialRemainItem(
        val timeRemainTemplate: String,
        val timeRemainText: String,
        val textStyle: Int,
        val borderColor: Int
    )

    fun setTrialRemainItem(item: TrialRemainItem)

    fun setPremiumBannerVisible(isVisible: Boolean)

    fun setPremiumVisible(isVisible: Boolean)

    fun setNotificationsCount(notifications: Int)

    fun setChatMessagesCount(messages: Int)

    /**
     * The presenter passes the unread support conversation count here.
     */
    fun setOffersCount(messages: Int)

    fun setSpinnerVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setSelectedScreen(selectedScreen: NavigationScreen?)

    fun setAdVisible(isVisible: Boolean)

    fun setBadgeVisible(isVisible: Boolean)
}
