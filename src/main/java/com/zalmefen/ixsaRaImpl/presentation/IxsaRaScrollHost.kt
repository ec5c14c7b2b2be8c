package com.zalmefen.ixsaRaImpl.presentation

/** The root wizard's frame as the step page asks it (written from its calls): the band of the screen the step shows. */
interface IxsaRaScrollHost {
    fun getVisibleTop(): Int
    fun getVisibleBottom(): Int
}
