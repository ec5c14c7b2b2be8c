/*
 * Toolbar icon and title calls, implemented by RechargeFragment.
 */
package com.zalmefen.rechargeImpl.android

interface RechargeView {
    fun setIcon(iconRes: Int)
    fun showTitle(title: String)
}
