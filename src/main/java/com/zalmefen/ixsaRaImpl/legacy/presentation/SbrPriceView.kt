/*
 * Takes a single maximum price, given as a Long.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

interface SbrPriceView {

    fun setMaxSbrPrice(maxSbrPrice: Long)
}
