// Stand-in for the Galvenor SDK's push provider contract (cloud.galvenor.mobile_sdk.pushes.GalvenorPushService).
package cloud.galvenor.mobile_sdk.pushes

import android.content.Context

/**
 * A push provider registered with Galvenor.init (FCM's is GalvenorFirebase). Galvenor hands each
 * registered provider the token updates and the pushes it is told about.
 */
interface GalvenorPushService {
    /** The provider's name, under which its token is kept. */
    val tag: String

    fun onTokenUpdated(context: Context, token: String) {}

    fun onPushReceived(context: Context, uniqueKey: String) {}

    fun onPushClicked(context: Context, uniqueKey: String, buttonUniqueKey: String?) {}
}
