/*
 * Implements UiUpdater with empty suspend bodies, so updateUi and updateProgress return at once
 * without touching any view.
 */
package com.zalmefen.zenreRiaSettingsImpl.presentation

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason

class TeldeRaUpdater: UiUpdater {

    override suspend fun updateUi(updateReason: UpdateReason) {
    }

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason) {
    }

}
