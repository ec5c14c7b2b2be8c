/*
 * UiUpdater that ignores every UI and progress update, for a controller that must be given an
 * updater but draws nothing.
 */
package app.recharge2

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

internal class EmptyUpdater : UiUpdater {

    override suspend fun updateUi(updateReason: UpdateReason2) = Unit

    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason2) = Unit
}
