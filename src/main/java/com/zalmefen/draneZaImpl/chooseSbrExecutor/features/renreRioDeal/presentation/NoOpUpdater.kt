/*
 * Satisfies the UI updater interface by discarding requests: both UI refresh and progress updates
 * return without doing anything.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

class NoOpUpdater : UiUpdater {

    override suspend fun updateUi(updateReason: UpdateReason2) { }

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason2) { }
}
