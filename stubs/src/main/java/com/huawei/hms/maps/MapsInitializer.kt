// Stand-in for Huawei Map Kit's set-up call (com.huawei.hms.maps.MapsInitializer).
package com.huawei.hms.maps

import android.content.Context

object MapsInitializer {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
