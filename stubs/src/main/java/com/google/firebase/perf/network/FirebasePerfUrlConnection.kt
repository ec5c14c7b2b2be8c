// Stand-in for Firebase Performance's URL connection instrumentation (com.google.firebase.perf.network.FirebasePerfUrlConnection): times each request in the log.
package com.google.firebase.perf.network

import android.util.Log
import java.net.HttpURLConnection
import java.net.URLConnection

/**
 * instrument() hands back the same connection (so casts to HttpsURLConnection still hold); there
 * is no Performance Monitoring backend here, so it only logs the URL it was given.
 */
object FirebasePerfUrlConnection {
    private const val TAG = "FirebasePerf"

    @JvmStatic
    fun instrument(connection: URLConnection): URLConnection {
        val method = (connection as? HttpURLConnection)?.requestMethod ?: "GET"
        Log.d(TAG, "network request: $method ${connection.url}")
        return connection
    }
}
