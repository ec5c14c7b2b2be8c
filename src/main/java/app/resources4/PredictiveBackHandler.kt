/*
 * Links a platform OnBackInvokedDispatcher to the BackCallbackBase callbacks. One platform
 * callback is built at construction, and it is registered or unregistered as the base reports
 * whether any handlers are enabled. On API 33 only the invoke is forwarded. On other levels,
 * start, progress, cancel and invoke are forwarded, with each BackEvent converted by
 * BackEventConverter.
 */
package app.resources4

import android.os.Build
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

sealed class PredictiveBackHandler(
    private val dispatcher: OnBackInvokedDispatcher,
    private val priority: Int
) : BackCallbackBase() {
    private val callback: OnBackInvokedCallback
    /**
     * Guards against double registration, and against unregistering a callback that was never
     * registered.
     */
    private var isRegistered: Boolean = false

    init {
        // API 33 has no back animation callbacks, only the plain invoke
        callback = if (Build.VERSION.SDK_INT == 33) {
            // A lambda has no this of its own, so this here is the handler.
            OnBackInvokedCallback {
                invokeBack(this)
            }
        } else {
            createBackCallback()
        }
    }

    private fun createBackCallback(): OnBackInvokedCallback {
        // The object's members shadow the handler's methods of the same names, hence the qualified
        // this@ calls.
        return object : OnBackAnimationCallback {
            override fun onBackCancelled() {
                this@PredictiveBackHandler.onBackCancelled()
            }

            override fun onBackInvoked() {
                this@PredictiveBackHandler.onBackInvoked()
            }

            override fun onBackProgressed(backEvent: BackEvent) {
                this@PredictiveBackHandler.onBackProgressed(
                    BackEventConverter.convert(backEvent)
                )
            }

            override fun onBackStarted(backEvent: BackEvent) {
                this@PredictiveBackHandler.onBackStarted(BackEventConverter.convert(backEvent))
            }
        }
    }

    /**
     * Acts only on a change: true while registered does nothing, and false while registered
     * unregisters.
     */
    private fun updateRegistration(shouldBeRegistered: Boolean) {
        if (shouldBeRegistered && !isRegistered) {
            dispatcher.registerOnBackInvokedCallback(
                priority,
                callback
            )
            isRegistered = true
        } else if (!shouldBeRegistered && isRegistered) {
            dispatcher.unregisterOnBackInvokedCallback(callback)
            isRegistered = false
        }
    }

    override fun onEnabledChanged(hasEnabledHandlers: Boolean) {
        updateRegistration(hasEnabledHandlers)
    }

    private fun invokeBack(handler: PredictiveBackHandler) {
        handler.onBackInvoked()
    }
}
