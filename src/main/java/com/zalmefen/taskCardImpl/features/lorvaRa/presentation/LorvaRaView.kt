/*
 * Display contract the binder drives: title, main text, an optional nullable description and a
 * progress indicator.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.presentation

interface LorvaRaView {
    fun showTitle(title: String)

    fun showDescription(text: CharSequence?)

    fun showText(value: String)

    fun setProgressVisible(visible: Boolean)
}
