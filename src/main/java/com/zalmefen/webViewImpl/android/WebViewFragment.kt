/*
 * Shows a web page in a WebView, driven by a presenter created from a component that a ViewModel
 * keeps. Before the base onCreate runs, the fragment builds the ViewModel from its request
 * argument, injects the controller and creates the presenter. The view then gets a
 * progress-reporting chrome client, a client carrying custom headers and a download handler. When
 * the presenter emits a LoadUrl state, the request URL is normalized to https. It is then either
 * loaded directly with headers or routed through an anti-fraud redirect, depending on its host.
 */
package com.zalmefen.webViewImpl.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import actions.ViewAction
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.legacy.ProgressType
import com.zalmefen.utils.applyAntiFraudRedirect
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.withScheme
import com.zalmefen.webView.WebViewRequest
import com.zalmefen.webViewImpl.R
import com.zalmefen.webViewImpl.databinding.FragmentWebViewBinding
import com.zalmefen.webViewImpl.presentation.WebViewController
import com.zalmefen.webViewImpl.presentation.WebViewState
import com.zalmefen.webViewImpl.presentation.WebViewStore
import app.di2.AppComponent
import java.net.URI
import javax.inject.Inject
import navigation.ActivityStarter
import progress.ProgressController
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class WebViewFragment : BaseFragment() {

    private var request: WebViewRequest? by argumentDelegate()
    private val binding: FragmentWebViewBinding by viewBindingDelegate(FragmentWebViewBinding::bind)

    override val lifecycleDelegate: WebViewStore
        get() = presenter

    @Inject
    override lateinit var controller: WebViewController

    lateinit var presenter: WebViewStore
    private lateinit var progressController: ProgressController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter and controller are already set when the
        // base class starts.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zz_webview, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView writes its own navigation state into the same bundle after the base state.
        binding.webView.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWhiteStatusBar()
        setupWebView()
        progressController = ProgressController(requireActivity())
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not WebViewState are ignored.
        if (request !is WebViewState) return
        when (request) {
            is WebViewState.LoadUrl -> loadUrl(request)
        }
    }

    private fun setupWebView() {
        binding.webView.webChromeClient = ProgressChromeClient()
        binding.webView.webViewClient = HeaderWebViewClient()
        // JavaScript is enabled for every page loaded here, including redirected ones.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setDownloadListener(DownloadHandler(this))
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same WebViewModel across configuration changes, so the
        // component survives, while a new presenter is bound to each fragment instance.
        val model = ViewModelProvider(
            this,
            WebViewModel.provideFactory(request!!),
        )[WebViewModel::class.java]
        val controller = model.controller
        controller.inject(this)
        presenter = controller.presenterFactory.create(this)
    }

    // Adds an https scheme when none is given and upgrades http to https.
    private fun String.normalizeUrl(): String {
        val withScheme = if (!contains("://")) "https://$this" else this
        return if (withScheme.startsWith("http://")) "https://" + withScheme.removePrefix("http://") else withScheme
    }

    private fun loadUrl(state: WebViewState.LoadUrl) {
        // URI.create throws IllegalArgumentException for a URL with invalid syntax.
        val uri = URI.create(request!!.url.normalizeUrl())
        // Null when the URI has no authority part, so such a URI takes the redirect branch unless
        // the URL is constant or the own host is also null.
        val host = uri.host
        // Foreign hosts that are not constant URLs load through the anti-fraud redirect, built
        // from the loaded away-page flag and URI and the own host, without the custom headers.
        if (host != AppComponent.get().zvRepository.host && !NavigationConst.isConstantUrl(uri.toString())) {
            val redirect = uri.toString().withScheme().applyAntiFraudRedirect(
                state.antiFraudAwayPageEnabled,
                state.awayPageUri,
                AppComponent.get().zvRepository.host.orEmpty(),
            )
            binding.webView.loadUrl(redirect)
        } else {
            // Setting the header's user agent on the settings makes later page requests carry it
            // too, not only this first load.
            val userAgent = WebViewHeadersProvider().getHeaders()["User-Agent"]
            if (userAgent != null) {
                binding.webView.settings.userAgentString = userAgent
            }
            binding.webView.loadUrl(uri.toString(), WebViewHeadersProvider().getHeaders())
        }
    }

    fun setProgress(progressType: ProgressType?) {
        progressController.update(progressType)
    }

    /**
     * The header map is captured once, when the client is constructed.
     */
    private class HeaderWebViewClient : AuthWebViewClient(WebViewHeadersProvider().getHeaders())

    private class DownloadHandler(
        private val owner: WebViewFragment,
    ) : DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long,
        ) {
            // A download without a URL is ignored.
            url ?: return
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // The download is handed to an app the user picks from a chooser; the WebView does not
            // download it.
            val chooser = Intent.createChooser(intent, null)
            ActivityStarter.startActivityOrRunFragment(owner, chooser, null)
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            when (newProgress) {
                // At 100 the progress indicator is cleared; any lower value shows transparent
                // progress.
                100 -> setProgress(null)
                else -> setProgress(ProgressType.PROGRESS_TRANSPARENT)
            }
        }
    }

    companion object {
        /**
         * The request travels through the argument delegate, so it is available again in onCreate.
         */
        fun newInstance(request: WebViewRequest?) = WebViewFragment().also {
            it.request = request
        }
    }
}
