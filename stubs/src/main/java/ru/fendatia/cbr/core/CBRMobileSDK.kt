// Stand-in for the fendatia CBR SDK's entry point (ru.fendatia.cbr.core.CBRMobileSDK; missing from the vendored SDK):
// the builder the documents flow's launcher calls and the SDK it builds. The real SDK opens its own screens against the
// vendor's server, which can't be had: launch() reports the SDK ready (Initial -> Ready) and opens the SDK's screens (its
// host activity, SCREENS, which shows the documents step's intro), dismiss() closes them and hands the result handler the
// state it was in. `current` is the SDK open now: the user's steps in the vendor's screens (documents sent: Pending) are
// its moveTo.
package ru.fendatia.cbr.core

import android.app.Activity
import android.content.Intent
import java.util.Locale
import ru.fendatia.cbr.core.data.listener.TokenExpirationHandler
import ru.fendatia.cbr.core.data.model.CBRCompletionResult
import ru.fendatia.cbr.core.data.model.CBRSDKState

object CBRMobileSDK {

    /** The SDK's host activity (the app's build of the SDK's screens). */
    const val SCREENS = "ru.fendatia.cbr.internal.presentation.CBRSdkActivity"

    /** The SDK launched and not yet dismissed, or null. */
    @Volatile
    var current: SDK? = null
        private set

    class Builder(private val activity: Activity) {
        private var baseUrl: String = ""
        private var locale: Locale = Locale.getDefault()
        private var accessToken: String = ""
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var stateChangeHandler: (CBRSDKState, CBRSDKState) -> Unit = { _, _ -> }
        private var resultHandler: (CBRCompletionResult, CBRSDKState) -> Unit = { _, _ -> }

        fun withBaseUrl(url: String) = apply { baseUrl = url }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun withAccessToken(token: String, handler: TokenExpirationHandler) = apply {
            accessToken = token
            tokenExpirationHandler = handler
        }

        fun withHandlers(
            stateChangeHandler: (CBRSDKState, CBRSDKState) -> Unit,
            resultHandler: (CBRCompletionResult, CBRSDKState) -> Unit
        ) = apply {
            this.stateChangeHandler = stateChangeHandler
            this.resultHandler = resultHandler
        }

        fun build(): SDK = SDK(activity, baseUrl, locale, accessToken, stateChangeHandler, resultHandler)
    }

    class SDK internal constructor(
        val activity: Activity,
        val baseUrl: String,
        val locale: Locale,
        val accessToken: String,
        private val stateChangeHandler: (CBRSDKState, CBRSDKState) -> Unit,
        private val resultHandler: (CBRCompletionResult, CBRSDKState) -> Unit
    ) {
        var state: CBRSDKState = CBRSDKState.Initial
            private set
        var isLaunched: Boolean = false
            private set

        /** The SDK's screens open now (its host activity), closed on dismiss. */
        var screens: Activity? = null

        fun launch() {
            isLaunched = true
            current = this
            moveTo(CBRSDKState.Ready)
            activity.startActivity(Intent().setClassName(activity, SCREENS))
        }

        /** Moves the SDK to [newState] and tells the state handler (the new state, then the one before). */
        fun moveTo(newState: CBRSDKState) {
            val previous = state
            state = newState
            stateChangeHandler(newState, previous)
        }

        fun dismiss() {
            if (!isLaunched) return
            isLaunched = false
            if (current === this) current = null
            screens?.finish()
            screens = null
            resultHandler(CBRCompletionResult.SuccessTermination(), state)
        }
    }
}
