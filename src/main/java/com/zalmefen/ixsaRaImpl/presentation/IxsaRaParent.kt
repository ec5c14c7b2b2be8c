package com.zalmefen.ixsaRaImpl.presentation

/** The root wizard's frame as its step page calls it (written from the step fragment's calls): the title and the main button's bubble. */
interface IxsaRaParent {
    fun setTitle(title: String)
    fun setBubbleText(text: String)
    fun setBubbleVisible(isVisible: Boolean)
}
