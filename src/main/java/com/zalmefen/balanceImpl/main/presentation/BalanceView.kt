/*
 * This is the screen contract the presenter drives. It toggles progress, content and details
 * visibility, and takes a list of rows: a header, an Empty placeholder, or transactions.
 */
package com.zalmefen.balanceImpl.main.presentation

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

interface BalanceView {
    fun showProgress(isVisible: Boolean)

    fun showItems(items: List<BalanceViewItem>)

    fun showContent(isVisible: Boolean)

    fun setDetailsVisible(isVisible: Boolean)

    sealed class BalanceViewItem {
        // balanceWithCoupons is an empty string unless the user's coupon balance is positive.
        data class Header(
            val balanceTotal: String,
            val balanceWithCoupons: String,
            val operationTypeText: String,
            @DrawableRes val operationTypeIcon: Int,
            val fromDate: String,
            val toDate: String
        ) : BalanceViewItem()

        data object Empty : BalanceViewItem()

        // bonusDescription is null unless a transaction has both a ruble part and coupons.
        // sumColor is a resolved color value, not a resource id.
        data class Transaction(
            val paymentName: String,
            val date: String,
            val sum: String,
            val bonusDescription: String?,
            @ColorInt val sumColor: Int
        ) : BalanceViewItem()
    }
}
