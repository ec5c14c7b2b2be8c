/*
 * Returns AppMetrica's device ID, then its UUID if that is null, else an empty string. Nothing is
 * cached between calls.
 */
package app.res

import android.content.Context
import io.appmetrica.analytics.AppMetrica

class AppInstanceIdProvider(private val context: Context) {
    fun getAppInstanceId(): String {
        var appUuid = AppMetrica.getDeviceId(context)
        if (appUuid == null) {
            appUuid = AppMetrica.getUuid(context)
            if (appUuid == null) {
                appUuid = ""
            }
        }
        return appUuid
    }
}
