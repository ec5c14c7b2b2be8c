/*
 * Stores one string set under the key tokens in a private SharedPreferences file, with an empty
 * set as the default.
 */
package com.zalmefen.platform.referrer

import app.prefs.PrefsDelegate
import android.content.Context

class GetInstallReferrerPrefs(context: Context) {
    companion object

    private val prefs = context.getSharedPreferences(
        "GetInstallReferrerPrefs", Context.MODE_PRIVATE
    )

    var tokens: Set<String> by PrefsDelegate(prefs, "tokens", { emptySet<String>() }, null, Set::class)
}
