/*
 * Receives visibility from the presenter, which passes true while progress runs.
 */
package com.zalmefen.galvenor.handlerImpl.presentation

interface NotificationView {
    fun setVisible(isVisible: Boolean)
}
