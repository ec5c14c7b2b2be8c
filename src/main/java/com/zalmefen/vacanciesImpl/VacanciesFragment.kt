/*
 * Shows the server's jobs page in a WebView inside a parent fragment that owns the toolbar and
 * navigation menu. onViewCreated installs the web clients and a JavaScript bridge, then loads the
 * jobs url with the provider's headers. Page starts and route changes reported by the page's
 * script both feed updateToolbarIcon, which picks a burger or back arrow. isEnabled consumes a
 * back press by stepping back through the web view history.
 */
package com.zalmefen.vacanciesImpl

import navigation.ActivityStarter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.restoreWebViewState
import com.zalmefen.utils.setVisible
import com.zalmefen.vacanciesImpl.databinding.FragmentVacanciesBinding
import app.di2.AppComponent
import app.flags.FlagSource
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class VacanciesFragment : Fragment(), FlagSource {

    private val jobsUrl = AppComponent.factory().serverUrlResolver.baseUrl() + "/jobs"
    private val binding by viewBindingDelegate(FragmentVacanciesBinding::bind)
    private var shouldClearHistory = false

    companion object {
        fun create(): VacanciesFragment = VacanciesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(VacanciesSingleResourceId.resourceId, container, false)

    /**
     * Pausing the web view here lets it stop its extra processing while the fragment is not
     * visible. onResume undoes this.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.VACANCIES)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the web view's back/forward list into the bundle; setupWebView hands that bundle
        // to restoreWebViewState.
        binding.webView.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView(savedInstanceState)

        (getParentFragment() as NavigationMenuToolbarHost).apply {
            binding.toolbar.setTitle(VacanciesStringResourceId.resourceId)
            setToolbar(binding.toolbar)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(savedInstanceState: Bundle?) = with(binding.webView) {
        binding.webView.restoreWebViewState(savedInstanceState)

        webChromeClient = ProgressChromeClient()
        webViewClient = PageWebViewClient()

        settings.javaScriptEnabled = true
        // Page script reaches JsBridge as window.youDoAndroidApp. Its methods run off the UI
        // thread.
        addJavascriptInterface(JsBridge(), "youDoAndroidApp")

        val headersProvider = WebViewHeadersProvider()
        val headers = headersProvider.getHeaders()
        // Headers passed to loadUrl apply only to that request, so the User-Agent is also set on
        // the settings to cover later loads.
        headers["User-Agent"]?.let {
            binding.webView.settings.userAgentString = it
        }
        loadUrl(jobsUrl, headers)
    }

    private inner class PageWebViewClient :
        AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // Returning true for tel: links stops the web view from
            // loading them and opens the dialer instead.
            return if (request.url.toString().startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in, for example from
                // "tel:+100", without placing the call.
                ActivityStarter.startActivityOrRunFragment(
                    this@VacanciesFragment,
                    Intent(Intent.ACTION_DIAL, request.url),
                    null
                )
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (shouldClearHistory) {
                shouldClearHistory = false
                binding.webView.clearHistory()
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Updating at page start switches the icon as soon as a navigation begins, before the
            // page has loaded.
            updateToolbarIcon(url)
            super.onPageStarted(view, url, favicon)
        }
    }

    // Shows the burger on the jobs root page (or with no url) and a back arrow on nested pages.
    private fun updateToolbarIcon(currentUrl: String?) {
        val hasBackButton = if (currentUrl != null) {
            val uri = Uri.parse(currentUrl)
            val pathSegments = uri.pathSegments
            if (pathSegments.size == 1 && pathSegments.last() == "jobs") {
                false
            } else {
                true
            }
        } else {
            false
        }
        val toolbarHost = parentFragment as? NavigationMenuToolbarHost
        toolbarHost?.setIconType(
            when (hasBackButton) {
                true -> NavigationMenuToolbarHost.ToolbarIconType.ARROW
                false -> NavigationMenuToolbarHost.ToolbarIconType.BURGER
            }
        )
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The bar stays visible for every value below 100 and hides only when loading reports
            // completion.
            binding.progress.setVisible(newProgress != 100)
        }
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun routeChange() {
            // post moves the work onto the UI thread, where the web view and toolbar must be
            // touched. A null url is skipped here, whereas onPageStarted shows the burger for
            // null.
            binding.webView.post {
                binding.webView.url?.let { updateToolbarIcon(it) }
            }
        }
    }

    // Goes back inside the web view if possible; returns whether it did.
    override fun isEnabled(): Boolean {
        val canGoBack = binding.webView.canGoBack()
        // Each call that returns true steps back exactly one page, so repeated calls walk the
        // history until it is empty.
        if (canGoBack) binding.webView.goBack()
        return canGoBack
    }
}
