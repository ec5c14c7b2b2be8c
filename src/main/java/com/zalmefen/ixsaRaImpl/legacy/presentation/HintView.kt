/*
 * Sets a hint's title, its text and whether it is shown, each with its own call.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

interface HintView {

    fun setHintTitle(title: String)

    fun setHintText(text: String)

    fun setHintVisible(isVisible: Boolean)

}
