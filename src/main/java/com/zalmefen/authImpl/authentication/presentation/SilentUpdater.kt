/*
 * A UiUpdater that discards every UI and progress update, returning at once without suspending.
 */
package com.zalmefen.authImpl.authentication.presentation

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

class SilentUpdater : UiUpdater {

    override suspend fun updateUi(updateReason: UpdateReason2) = Unit

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason2) = Unit
}
