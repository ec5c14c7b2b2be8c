/*
 * Contract the presenter drives; its only operation toggles visibility.
 */
package com.zalmefen.circleCropImpl.presentation

interface CircleCropView {
    fun setVisible(isVisible: Boolean)
}
