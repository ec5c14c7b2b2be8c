/*
 * UiUpdater implementation whose updateUi and updateProgress return at once, ignoring the reason
 * and progress flag.
 */
package com.zalmefen.addOfferImpl.main.presentation

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

class NoOpUpdater : UiUpdater {
    override suspend fun updateUi(updateReason: UpdateReason2) {
    }

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason2) {
    }
}
