/*
 * Lets one subclass receive back events from two sources: an androidx OnBackPressedCallback and an
 * e_2 object. Both are held here, and their callbacks are forwarded to the same four overridable
 * methods. A registry picks which of the two it registers, and setEnabled keeps both in step.
 */
package app.navigation.back

import androidx.activity.BackEvent
import androidx.activity.OnBackPressedCallback
import app.resources4.b_2
import app.resources4.e_2
import app.resources4.g_2

/**
 * See [androidx.activity.OnBackPressedCallback]
 */
@Suppress("DEPRECATION")
public abstract class BackNavigationHandler(private val info: g_2) {

    /**
     * Created with enabled set to false, so it handles nothing until setEnabled(true) is called.
     */
    private val backCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackCancelled() {
            onBackCancelled()
        }

        override fun handleOnBackPressed() {
            onBackPressed()
        }

        override fun handleOnBackProgressed(backEvent: BackEvent) {
            onBackProgressed(backEvent)
        }

        override fun handleOnBackStarted(backEvent: BackEvent) {
            onBackStarted(backEvent)
        }
    }

    /**
     * Also constructed with false. Its o, p, q and r overrides map to the cancelled, pressed,
     * progressed and started events.
     */
    private val navigationHandler = object : e_2<g_2>(info, false) {

        override fun o() {
            onBackCancelled()
        }

        override fun p() {
            onBackPressed()
        }

        override fun q(event: b_2) {
            // Each b_2 event is wrapped in a BackEvent, so subclasses get one event type from both
            // sources.
            onBackProgressed(BackEvent(event))
        }

        override fun r(event: b_2) {
            onBackStarted(BackEvent(event))
        }
    }

    public fun getBackCallback(): OnBackPressedCallback = backCallback

    public fun getNavigationHandler(): e_2<g_2> = navigationHandler

    /**
     * See [androidx.activity.OnBackPressedCallback.isEnabled]
     */
    public open fun isHandlerEnabled(): Boolean {
        // Returns true only when backCallback.isEnabled and navigationHandler.m() are both true.
        return backCallback.isEnabled && navigationHandler.m()
    }

    /**
     * See [androidx.activity.OnBackPressedCallback.handleOnBackCancelled]
     */
    public open fun onBackCancelled() {
    }

    /**
     * See [androidx.activity.OnBackPressedCallback.handleOnBackPressed]
     */
    public abstract fun onBackPressed()

    /**
     * See [androidx.activity.OnBackPressedCallback.handleOnBackProgressed]
     */
    public open fun onBackProgressed(backEvent: BackEvent) {
    }

    /**
     * See [androidx.activity.OnBackPressedCallback.handleOnBackStarted]
     */
    public open fun onBackStarted(backEvent: BackEvent) {
    }

    /**
     * See [androidx.activity.OnBackPressedCallback.isEnabled]
     */
    public open fun setEnabled(isEnabled: Boolean) {
        backCallback.isEnabled = isEnabled
        // The same flag goes to the e_2 side through x, so both sources switch together.
        navigationHandler.x(isEnabled)
    }

}
