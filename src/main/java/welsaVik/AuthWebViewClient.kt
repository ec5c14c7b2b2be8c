/*
 * WebView client that answers HTTP auth challenges with cached credentials and decides how each
 * followed link is opened. PDF links and non-http schemes are sent to an app chooser through
 * ACTION_VIEW; links to the configured API host or to constant URLs load in the WebView with the
 * optional extra headers, and other http links load plainly. Host and credentials are read from
 * AppComponent on every call, so changes there take effect without recreating the client.
 */
package welsaVik

import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di2.AppComponent
import com.zalmefen.utils.const_.NavigationConst
import java.net.URI

/**
 * WebViewClient, которые является заместителем для [WebViewClient]
 * Устанавливаем заголовки
 * Определяем куда переходим при клике на кнопки по страницы
 */
open class AuthWebViewClient(
        private val additionalHeaders: Map<String, String>?
) : WebViewClient() {
    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
        val login = AppComponent.get().cacheFacade.userName
        val password = AppComponent.get().cacheFacade.userId

        // The challenge is cancelled unless it comes from the zvRepository host and both cached
        // values are non-blank, so credentials are sent only to that host.
        if (host != AppComponent.get().zvRepository.host || login.isNullOrBlank() || password.isNullOrBlank()) {
            handler.cancel()
        } else {
            handler.proceed(login, password)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        // При переходе по ссылке на pdf, PDF откроется в chooser'e
        when {
            // Matches only when the whole URL string ends with .pdf, so a link like file.pdf?x=1
            // falls through to the later branches.
            request.url.toString().endsWith(".pdf", ignoreCase = true) -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(request.url.toString())
                }
                val chooserIntent = Intent.createChooser(intent, null)
                view?.context?.startActivity(chooserIntent)
            }
            // startsWith("http") also covers https, so this branch catches schemes such as mailto:
            // or tel:.
            !request.url.toString().startsWith("http", ignoreCase = true) -> {
                // Ссылки не по http открываются через chooser
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(request.url.toString())
                }
                val chooserIntent = Intent.createChooser(intent, null)
                view?.context?.startActivity((chooserIntent))
            }
            else -> {
                val uri = request.url
                when {
                    uri.host == AppComponent.get().zvRepository.host ||
                            NavigationConst.isConstantUrl(uri.toString()) -> {
                        // Если mainApi, то загружаем с заголовками
                        if (additionalHeaders == null) {
                            view?.loadUrl(uri.toString())
                        } else {
                            // A User-Agent entry also replaces the WebView's user agent setting,
                            // which stays in place for later loads.
                            additionalHeaders["User-Agent"]?.run { view?.settings?.userAgentString = this }
                            view?.loadUrl(uri.toString(), additionalHeaders)
                        }
                    }
                    else -> {
                        // Иначе загружаем нативно
                        view?.loadUrl(uri.toString())
                    }
                }
            }
        }
        // Returning true tells WebView that the client handled the navigation, including the
        // branches that call loadUrl themselves.
        return true
    }
}
