/*
 * Persists a single Long under the key "date" in the private "ShowInAppReviewPrefs" preferences
 * file, with a default supplier of 0L.
 */
package com.zalmefen.platform.reviews

import android.content.Context
import app.prefs.PrefsDelegate

public class ShowInAppReviewPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("ShowInAppReviewPrefs", Context.MODE_PRIVATE)

    public var date: Long by PrefsDelegate(prefs, "date", { 0L }, null, Long::class)

    public companion object
}
