/*
 * Keeps an amount, a gateway name and a merchant id in the private SharedPreferences file
 * ZenreDexPrefs, each property reading and writing its own key through PrefsDelegate.
 */
package com.zalmefen.platform.recharge.data

import app.prefs.PrefsDelegate
import android.content.Context

class ZenreDexPrefs(context: Context) {
    companion object

    private val prefs = context.getSharedPreferences(
        "ZenreDexPrefs", Context.MODE_PRIVATE
    )

    var amount: Int by PrefsDelegate(prefs, "amount", { 0 }, null, Int::class)

    var gatewayName: String by PrefsDelegate(prefs, "gateway_name", { "" }, null, String::class)

    var merchantId: String by PrefsDelegate(prefs, "merchant_id", { "" }, null, String::class)
}
