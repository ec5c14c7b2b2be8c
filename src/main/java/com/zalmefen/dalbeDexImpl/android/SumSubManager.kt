/*
 * Launches the CBR SDK flow on an activity with a base URL, the current locale and an access
 * token, and reports back through Callback. Token expiry goes to Callback.onTokenExpired via
 * TokenExpirationAdapter. Of all SDK states, only Pending is acted on: it dismisses the SDK,
 * reports a dismissal and closes the router. A flag set in that branch stops the later completion
 * handler from also calling onCompleted.
 */
package com.zalmefen.dalbeDexImpl.android

import android.app.Activity
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexRouter
import com.zalmefen.utils.exhaustive
import localization.AppLocale
import ru.fendatia.cbr.core.CBRMobileSDK
import ru.fendatia.cbr.core.data.model.CBRSDKState

internal object SumSubManager {
    internal interface Callback {
        fun onDismissed()

        fun onCompleted()

        fun onTokenExpired(): String
    }

    fun show(
        activity: Activity,
        url: String,
        token: String,
        flowName: String,
        callback: Callback,
        router: DalbeDexRouter,
    ) {
        // Set only in the Pending branch. onCompleted reads it so that a flow already reported as
        // dismissed is not also reported as completed.
        var SKIP = false
        // Nullable and declared before the builder so the state handler lambda can refer to the
        // SDK it belongs to.
        var sdk: CBRMobileSDK.SDK? = null

        sdk = CBRMobileSDK.Builder(activity)
            .withBaseUrl(url)
            .withLocale(AppLocale.current())
            .withAccessToken(
                token,
                TokenExpirationAdapter(callback = callback),
            )
            .withHandlers(
                onStateChanged = { newState, _ ->
                    when (newState) {
                        is CBRSDKState.Ready,
                        is CBRSDKState.Failed.ApplicantNotFound,
                        is CBRSDKState.Failed.ApplicantMisconfigured,
                        is CBRSDKState.Failed.InitialLoadingFailed,
                        is CBRSDKState.Failed.InvalidParameters,
                        is CBRSDKState.Failed.NetworkError,
                        is CBRSDKState.Failed.Unauthorized,
                        is CBRSDKState.Failed.Unknown,
                        is CBRSDKState.Initial,
                        is CBRSDKState.Incomplete,
                        is CBRSDKState.TemporarilyDeclined,
                        is CBRSDKState.FinallyRejected,
                        is CBRSDKState.Approved,
                        is CBRSDKState.ActionCompleted -> Unit

                        is CBRSDKState.Pending -> {
                            SKIP = true
                            // The flag is set before these calls, so any completion that follows
                            // already sees it. Then come dismissal, the caller's notice and
                            // closing the screen.
                            sdk?.dismiss()
                            callback.onDismissed()
                            router.close()
                        }
                    }.exhaustive
                },
                onCompleted = { _, _ ->
                    if (!SKIP) callback.onCompleted()
                },
            )
            .build()

        sdk.launch()
    }
}
