/*
 * Satisfies UiUpdater with empty suspend functions, so a controller given it triggers no UI or
 * progress updates.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

class NoOpUpdater: UiUpdater {
    override suspend fun updateUi(updateReason: UpdateReason2) {}

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason2) {}
}
