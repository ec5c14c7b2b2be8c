package com.zalmefen.ixsaRaImpl.pages.addresses.presentation

/** The parent page that holds the address page in its sheet; told the sheet's heights. */
interface AddressesSheetHost {
    fun setSheetHeights(minHeight: Int, peekHeight: Int)
}
