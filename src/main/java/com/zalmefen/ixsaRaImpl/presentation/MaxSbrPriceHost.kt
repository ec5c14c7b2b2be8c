package com.zalmefen.ixsaRaImpl.presentation

/** The root wizard's frame told of a budget over the SBR limit (written from the step page's call). */
interface MaxSbrPriceHost {
    fun setMaxSbrPrice(maxSbrPrice: Long)
}
