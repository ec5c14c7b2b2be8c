/*
 * Shows a sign-in web page inside a parent WebSmsAuthFragment and links it to that flow. On
 * create, it gets a per-screen component from a ViewModel, injects its dependencies and builds the
 * presenter that toggles the progress frame. A LoadUrl request sets a visitor cookie and then
 * loads the page with shared headers. Every navigation the WebView attempts is first offered to
 * the controller's redirect handler. Pages whose URL contains "web-view-signin" receive the device
 * environment through JavaScript.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.device.info.DeviceStateCollector
import app.res.AppInfo
import com.zalmefen.authImpl.databinding.FragmentWebAuthBinding
import activityNavigation.ItemLayouts
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.webSmsAuth.main.android.BackNavigable
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthController
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenter
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthRequest
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthView
import com.zalmefen.utils.setVisible
import actions.ViewAction
import javax.inject.Inject
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

internal class WebAuthFragment : BaseFragment(), WebAuthView, BackNavigable {

    companion object {
        fun createInstance() = WebAuthFragment()
    }

    @Inject
    override lateinit var controller: WebAuthController

    lateinit var presenter: WebAuthPresenter

    /**
     * Reads the lateinit presenter, so any read before initController has run throws.
     */
    override val lifecycleDelegate get() = presenter

    /**
     * Supplies the app instance id that is sent as the visitor cookie on every LoadUrl.
     */
    @Inject
    internal lateinit var visitorIdProvider: AppInfo

    /**
     * Serialized to JSON and pushed into the sign-in page when it finishes loading.
     */
    @Inject
    internal lateinit var environment: DeviceStateCollector

    private val binding by viewBindingDelegate(FragmentWebAuthBinding::bind)

    private fun initController() {
        // The ViewModel keeps the component across configuration changes. The cast throws if the
        // fragment is not hosted by a WebSmsAuthFragment.
        val authComponent = ViewModelProvider(
            owner = this,
            factory = WebAuthViewModel.createFactory((parentFragment as WebSmsAuthFragment).component)
        ).get(WebAuthViewModel::class.java)
            .component

        authComponent.inject(this)
        // Runs after inject, because getController is called on the same component that injected
        // the fields.
        presenter = authComponent.getController().createPresenter(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.run {

            webChromeClient = ProgressChromeClient()
            webViewClient = WebAuthWebViewClient()

            // Passing true clears the disk cache as well as memory, so no earlier page is served
            // from cache.
            clearCache(true)
            setPadding(0, 0, 0, 0)

            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            // The user agent is overridden only if the header map contains a "User-Agent" entry.
            WebViewHeadersProvider().getHeaders()["User-Agent"]?.let { userAgent ->
                settings.userAgentString = userAgent
            }
        }
    }

    override fun showProgress(isVisible: Boolean) {
        binding.contentFrame.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields and the presenter exist before the
        // base class's own onCreate runs.
        initController()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ItemLayouts.fragmentWebAuth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only LoadUrl is acted on; any other ViewAction is ignored.
        when (request) {
            is WebAuthRequest.LoadUrl -> {
                val cookieManager: CookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // The cookie is set and flushed before loadUrl so the first request to that URL
                // already carries it.
                cookieManager.setCookie(request.url, "yd_visitor_id=${visitorIdProvider.getAppInstanceId()}")
                cookieManager.flush()

                binding.webView.loadUrl(request.url, WebViewHeadersProvider().getHeaders())
            }
        }
    }

    /**
     * Returns true after stepping back in WebView history, which consumes the back press. Returns
     * false when there is no history, leaving the back press to the caller.
     */
    override fun canGoBack() = when (binding.webView.canGoBack()) {
        true -> {
            binding.webView.goBack()
            true
        }
        false -> false
    }

    private inner class WebAuthWebViewClient : AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {
        override fun onPageFinished(view: WebView?, url: String?) {
            // The order of the replaces matters. For input a\b'c, doubling backslashes first gives
            // a\\b'c, then escaping quotes gives a\\b\'c. In the reverse order, the backslash
            // added before the quote would itself be doubled, ending the string early.
            if (url?.contains("web-view-signin") == true) {
                // escaped so the JSON survives inside the single-quoted JS string literal
                val environmentJson = environment.toJson().replace("\\", "\\\\").replace("'", "\\'")
                view?.evaluateJavascript("window.setEnvironment(JSON.parse('$environmentJson'))", null)
            }

            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // The redirect handler runs in both overloads. Only the overload matching the API
            // level can return true from here.
            val isHandled = controller.handleRedirect(request.url.toString())
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && isHandled) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * используется для версий <= N
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val isHandled = controller.handleRedirect(url!!)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && isHandled) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Skips the update once the fragment has no view. Any progress below 100 shows the
            // frame, and 100 hides it.
            this@WebAuthFragment.view?.let {
                binding.contentFrame.setVisible(newProgress != 100)
            }
        }
    }
}
