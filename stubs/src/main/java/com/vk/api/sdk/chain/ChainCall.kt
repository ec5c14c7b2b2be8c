// Stand-in for the VK SDK's call chain link (com.vk.api.sdk.chain.ChainCall).
package com.vk.api.sdk.chain

import android.util.Log
import com.vk.api.sdk.VKApiManager

/** One link of an API call chain; call() runs it (and the links it wraps). */
abstract class ChainCall<T>(val manager: VKApiManager) {
    @Throws(Exception::class)
    abstract fun call(args: ChainArgs): T?

    protected fun logDebug(message: String, throwable: Throwable?) {
        Log.d("VKApiChain", message, throwable)
    }
}
