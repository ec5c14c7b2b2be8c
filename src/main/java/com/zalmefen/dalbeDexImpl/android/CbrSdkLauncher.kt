/*
 * Builds and launches the CBR document-verification SDK with the given base URL, the Russian
 * locale and an access token, and passes token renewal on to the callback. The state handler does
 * nothing for every state except Pending. On Pending it sets a local flag, dismisses the SDK,
 * tells the callback the SDK finished and asks the router for the citizenship check. The result
 * handler reports a close request only when Pending was never reached, so closing after Pending
 * does not also count as the user leaving.
 */
package com.zalmefen.dalbeDexImpl.android

import android.app.Activity
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.utils.exhaustive
import app.locale.RussianLocale
import ru.fendatia.cbr.core.CBRMobileSDK
import ru.fendatia.cbr.core.data.listener.TokenExpirationHandler
import ru.fendatia.cbr.core.data.model.CBRCompletionResult
import ru.fendatia.cbr.core.data.model.CBRSDKState

/**
 * Launcher для CbrSDK - верификации документов.
 */
internal object CbrSdkLauncher {

    /**
     * Callbacks the launched SDK reports to; DalbeDexFragment implements them and forwards them to
     * its controller.
     */
    interface DalbeDexCallback {
        fun onSdkFinished()       // вызывается, когда SDK перешёл в состояние Pending
        fun onCloseRequested()    // вызывается, когда SDK закрыт без перехода в Pending
        /**
         * May block while a new token is fetched; a null result is passed to the SDK unchanged.
         */
        @Throws(InterruptedException::class)
        fun onTokenExpired(): String? // вызовите при истечении токена
    }

    /**
     * Запускает верификацию в SDK.
     */
    fun launch(
        activity: Activity,
        url: String,
        token: String,
        flowName: String,
        callback: DalbeDexCallback,
        router: DalbeDexNavigator
    ) {
        // lateinit lets the state handler lambda, which is written before build() returns, refer
        // to the SDK it belongs to.
        lateinit var sdk: CBRMobileSDK.SDK
        // Shared by both handlers of this one launch; it becomes true only in the Pending branch
        // and is never reset.
        var wasFinished = false

        sdk = CBRMobileSDK.Builder(activity)
            .withBaseUrl(url)
            .withLocale(RussianLocale.locale)
            .withAccessToken(token, object : TokenExpirationHandler {
                // The declared InterruptedException from the callback is passed through to the
                // SDK's handler.
                @Throws(InterruptedException::class)
                override fun onTokenExpired(): String? = callback.onTokenExpired()
            })
            .withHandlers(
                stateChangeHandler = { state, _ ->
                    when (state) {
                        is CBRSDKState.Ready -> Unit

                        // Ошибки
                        is CBRSDKState.Failed.ApplicantNotFound,
                        is CBRSDKState.Failed.ApplicantMisconfigured,
                        is CBRSDKState.Failed.InitialLoadingFailed,
                        is CBRSDKState.Failed.InvalidParameters,
                        is CBRSDKState.Failed.NetworkError,
                        is CBRSDKState.Failed.Unauthorized,
                        is CBRSDKState.Failed.Unknown,
                            -> Unit

                        is CBRSDKState.Initial,
                        is CBRSDKState.Incomplete,
                        is CBRSDKState.TemporarilyDeclined,
                        is CBRSDKState.FinallyRejected,
                            -> Unit

                        is CBRSDKState.Approved,
                        is CBRSDKState.ActionCompleted,
                            -> Unit

                        // Закрываем SDK и передаём управление экрану
                        is CBRSDKState.Pending -> {
                            // The flag is set before dismiss(), so if dismissing leads the SDK to
                            // call the result handler, that handler already sees true and skips
                            // onCloseRequested.
                            wasFinished = true
                            sdk.dismiss()
                            callback.onSdkFinished()
                            // In DalbeDexFragment the router is its controller, so Pending reaches
                            // the controller twice: once as onValidationPending and once as
                            // showCitizenshipCheck.
                            router.showCitizenshipCheck()
                        }
                    }.exhaustive
                },
                resultHandler = { _: CBRCompletionResult, _: CBRSDKState ->
                    if (!wasFinished) {
                        callback.onCloseRequested()
                    }
                }
            )
            .build()

        // Nothing happens until launch(); the handlers above run only after this call.
        sdk.launch()
    }
}
