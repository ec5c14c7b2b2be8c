// Stand-in for the Galvenor SDK's Firebase Cloud Messaging provider (cloud.galvenor.galvenor_firebase.GalvenorFirebase).
package cloud.galvenor.galvenor_firebase

import android.content.Context
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

/** The FCM push provider: it keeps the last FCM token Galvenor handed it. */
object GalvenorFirebase : GalvenorPushService {
    override val tag: String = "FCM"

    @Volatile
    var token: String? = null
        private set

    override fun onTokenUpdated(context: Context, token: String) {
        this.token = token
    }
}
