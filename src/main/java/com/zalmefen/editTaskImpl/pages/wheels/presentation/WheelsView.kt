/*
 * Display surface the presenter drives: three selection labels plus content and progress
 * visibility.
 */
package com.zalmefen.editTaskImpl.pages.wheels.presentation

interface WheelsView {

    fun setRadiusText(text: String)

    fun setProgressVisible(visible: Boolean)

    fun setDiscsText(text: String)

    fun setContentVisible(visible: Boolean)

    fun setCountText(text: String)
}
