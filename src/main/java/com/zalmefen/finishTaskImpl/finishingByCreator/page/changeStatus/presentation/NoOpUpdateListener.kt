/*
 * Implements UiUpdater with suspend updateProgress and updateUi that ignore their arguments and
 * return Unit, so no progress or UI change results.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

internal class NoOpUpdateListener : UiUpdater {
  override suspend fun updateProgress(
    isProgress: Boolean,
    updateReason: UpdateReason2
  ) = Unit

  override suspend fun updateUi(updateReason: UpdateReason2) = Unit
}
