/*
 * Builds a notification presenter for a given handler fragment, leaving the wiring to
 * implementations.
 */
package com.zalmefen.galvenor.handlerImpl.presentation

import com.zalmefen.galvenor.handlerImpl.android.NotificationHandlerFragment

interface PresenterFactory {
    fun createPresenter(
        fragment: NotificationHandlerFragment
    ): NotificationPresenter
}
