/*
 * Lets a renderer show or hide a progress indicator.
 */
package com.zalmefen.zaldeMexImpl.presentation

interface ProgressView {
    fun setVisible(isVisible: Boolean)
}
