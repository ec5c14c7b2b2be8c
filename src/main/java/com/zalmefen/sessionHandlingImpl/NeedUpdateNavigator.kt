/*
 * Reacts to an update-required signal by starting the screen built for a NeedUpdateRequest. A null
 * error still opens it, with isSoftRemind false and a null title and message.
 */
package com.zalmefen.sessionHandlingImpl

import android.content.Context
import android.content.Intent
import intents.IntentFactory2
import com.zalmefen.needUpdate.NeedUpdateRequest
import app.session.UpdateRequiredListener
import errors2.NetworkError

class NeedUpdateNavigator (
    private val context: Context,
    private val intentFactory: IntentFactory2,
) : UpdateRequiredListener {

    override fun onUpdateRequired(needUpdateError: NetworkError.BackendError?) {
        with(needUpdateError) {
            context.startActivity(
                intentFactory.createIntent(
                    context, NeedUpdateRequest(
                        isSoftRemind = this?.isSoftRemind ?: false,
                        title = this?.title,
                        message = this?.message,
                    )
                )?.apply {
                    // NEW_TASK lets the stored Context start an activity even when it is not an
                    // Activity. REORDER_TO_FRONT brings an already running instance forward.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }
}
