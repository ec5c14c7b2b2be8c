package com.zalmefen.ixsaRaImpl.presentation

/**
 * The root wizard's frame as its pages see it: the phone page names its toolbar title.
 */
interface IxsaRaView {

    fun updateToolbarTitle(title: String)
}
