/*
 * Keeps merchant id, gateway name and amount in the ZenreDexPrefs SharedPreferences file, each
 * property read and written through a PrefsDelegate bound to its own key.
 */
package app.zenredex

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsDelegate

class ZenreDexSettings(context: Context) {

    /**
     * MODE_PRIVATE limits this file to the calling app.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("ZenreDexPrefs", Context.MODE_PRIVATE)

    var merchantId: String by PrefsDelegate(preferences, "merchant_id", { "" }, null, String::class)

    var gatewayName: String by PrefsDelegate(preferences, "gateway_name", { "" }, null, String::class)

    var amount: Int by PrefsDelegate(preferences, "amount", { 0 }, null, Int::class)

    companion object
}
