/*
 * A UiUpdater whose updateProgress and updateUi return at once without acting, whatever the
 * progress flag or update reason.
 */
package app.recharge.webpayment

import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2

class NoOpUpdater : UiUpdater {
    override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason2) {
        // do nothing
    }

    override suspend fun updateUi(updateReason: UpdateReason2) {
        // do nothing
    }

}
