// Stand-in for the VK SDK's entry point (com.vk.api.sdk.VK): sign-in is unavailable in this build and reports cancelled.
package com.vk.api.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vk.api.sdk.auth.VKScope
import vkauth.VkAuthState

/**
 * initialize() keeps the app context; login() gives a launcher whose launch() reports the outcome
 * to the callback on the main thread. No VK app or server is reachable here, so the outcome is
 * Cancelled, unless a test has set [testOutcome].
 */
object VK {
    @Volatile
    private var appContext: Context? = null

    /** For tests only: the outcome every login reports while set; null (the default) means cancelled. */
    @JvmStatic
    var testOutcome: VkAuthState? = null

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun login(activity: Activity, callback: (VkAuthState) -> Unit): Launcher = Launcher(callback)

    class Launcher internal constructor(private val callback: (VkAuthState) -> Unit) {
        fun launch(scopes: Collection<VKScope>) {
            val outcome = testOutcome ?: VkAuthState.Cancelled
            Handler(Looper.getMainLooper()).post { callback(outcome) }
        }
    }
}
