/*
 * Callback that reports a view's current top and bottom Y coordinates when the scroll position
 * changes.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation

interface AddressesScrollListener {

    fun onScrollPositionChanged(currentYTopCoordinateView: Int, currentYBottomCoordinateView: Int)
}
