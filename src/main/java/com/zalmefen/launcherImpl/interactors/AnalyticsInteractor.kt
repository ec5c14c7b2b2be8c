/*
 * Keeps an analytics EventHandler for the launcher behind a single perform call.
 */
package com.zalmefen.launcherImpl.interactors

import analytics.core.EventHandler

class AnalyticsInteractor(private val analyticsManager: EventHandler) {
    fun perform() {
    }
}
