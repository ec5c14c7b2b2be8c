package ru.tinkoff.core.tinkoffId

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.tinkoff.core.tinkoffId.error.TinkoffRequestException
import ru.tinkoff.core.tinkoffId.ui.webView.f_2
import auth.AuthStorage
import auth.AuthUtils
import http.HttpConfig

class TinkoffIdAuth(
    context: Context,
    private val clientId: String,
    private val redirectUri: String,
) {

    // контекст приложения
    private val c = context.applicationContext
    // хранит verifier между созданием интента и запросом по коду
    private val e = AuthStorage(c)
    private val d = TinkoffPartnerApiService(HttpConfig.create(context))

    /** Интент авторизации: через приложение, если оно доступно, иначе через WebView. */
    fun f(callbackUrl: Uri): Intent {
        return if (j()) {
            createTinkoffAppAuthIntent(callbackUrl)
        } else {
            createTinkoffWebViewAuthIntent(callbackUrl)
        }
    }

    /** Статус авторизации из callback-URI. */
    fun h(callbackUri: Uri): TinkoffIdStatusCode? {
        return c_2.g(callbackUri)
    }

    /** Запрос к партнёрскому API по коду из callback-URI и сохранённому verifier. */
    @Throws(TinkoffRequestException::class)
    fun i(callbackUri: Uri): j_2<k_2> {
        // Throws IllegalArgumentException when the callback URI carries no code.
        val code = requireNotNull(c_2.f(callbackUri))

        return d.f(code, e.getCodeVerifier(), clientId, redirectUri)
    }

    /** Можно ли авторизоваться через приложение. */
    fun j(): Boolean {
        // App login also needs a challenge method other than "plain"; otherwise f falls back to
        // the WebView intent.
        return c_2.h(c) &&
                AuthUtils.challengeMethod() != "plain"
    }

    fun createTinkoffAppAuthIntent(returnTo: Uri): Intent = d { codeChallenge, method ->
        c_2.d(
            clientId,
            codeChallenge,
            method,
            returnTo,
            c.packageName,
            redirectUri,
            "1.1.0"
        )
    }

    fun createTinkoffWebViewAuthIntent(returnTo: Uri): Intent = d { codeChallenge, method ->
        c_2.e(
            c,
            f_2(
                clientId,
                codeChallenge,
                method,
                redirectUri,
                returnTo.toString()
            )
        )
    }

    // создаёт и сохраняет verifier, передаёт в builder challenge и метод
    private fun d(builder: (String, String) -> Intent): Intent {
        // Each intent gets a fresh verifier and carries only its challenge. The verifier is stored
        // before the intent is returned because i later sends the stored value together with the
        // callback code.
        val verifier = AuthUtils.generateCodeVerifier()
        val codeChallenge = AuthUtils.deriveCodeChallenge(verifier)
        val method = AuthUtils.challengeMethod()

        e.saveCodeVerifier(verifier)

        return builder(codeChallenge, method)
    }
}
