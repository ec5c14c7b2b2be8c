/*
 * Shows a WebView that loads URLs the presenter sends as LoadUrl actions and lets the controller
 * veto link navigation. onCreate builds the ViewModel-held component first, which injects
 * controller and sets lifecycleDelegate; onViewCreated then configures the WebView, restores its
 * state and creates the progress controller. Page progress drives a transparent indicator,
 * downloads open through a chooser, and back presses walk the WebView history before finishing the
 * activity.
 */
package com.zalmefen.obriLioImpl.android

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.di2.AppComponent
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLio.LayoutRes
import com.zalmefen.webViewImpl.databinding.FragmentWebViewBinding
import com.zalmefen.legacy.ProgressType
import actions.ViewAction
import progress.ProgressController
import com.zalmefen.utils.applyAntiFraudRedirect
import com.zalmefen.utils.withScheme
import com.zalmefen.utils.const_.NavigationConst
import influencer.webview.ObriLioController
import influencer.webview.ObriLioPresenter
import influencer.webview.WebViewAction
import java.net.URI
import javax.inject.Inject
import navigation.ActivityStarter
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class ObriLioFragment : BaseFragment() {

    private var request by argumentDelegate<com.zalmefen.obriLio.ObriLioRequest?>()
    private val binding by viewBindingDelegate(FragmentWebViewBinding::bind)

    override lateinit var lifecycleDelegate: ObriLioPresenter

    @Inject
    override lateinit var controller: ObriLioController

    /**
     * Created in onViewCreated; showProgress must not run before that, or the lateinit access
     * throws.
     */
    private lateinit var progressController: ProgressController

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's page and history are saved with the fragment state and restored in
        // onViewCreated.
        binding.webView.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWhiteStatusBar()
        setupWebView()
        // Restored after setupWebView, so the restored page is handled by the configured clients
        // and settings.
        savedInstanceState?.let { binding.webView.restoreState(it) }
        progressController = ProgressController(requireActivity())

        requireActivity().run {
            onBackPressedDispatcher.addCallback { handleBackPress(this) }
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only WebViewAction values are handled; any other action is ignored here.
        if (request !is WebViewAction) return
        when (request) {
            is WebViewAction.LoadUrl -> loadUrl(request.url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragmentLayout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and lifecycleDelegate are already set when the
        // base class's onCreate executes.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.webChromeClient = ProgressChromeClient()
        binding.webView.webViewClient = UrlOverrideWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setDownloadListener(DownloadHandler(this))
    }

    private fun loadUrl(url: String) {
        val uri = URI.create(url.normalize())
        // Pages on the repository host, and constant URLs, load with the provider's headers; any
        // other URL goes through applyAntiFraudRedirect with the repository's anti-fraud flag,
        // path and host, and gets no extra headers.
        if (uri.host == AppComponent.get().zvRepository.host || NavigationConst.isConstantUrl(uri.toString())) {
            // The User-Agent header is also copied into the settings, so the WebView's own user
            // agent matches the one sent with the request.
            WebViewHeadersProvider().getHeaders()["User-Agent"]?.let { binding.webView.settings.userAgentString = it }
            binding.webView.loadUrl(uri.toString(), WebViewHeadersProvider().getHeaders())
        } else {
            binding.webView.loadUrl(
                uri.toString().withScheme().applyAntiFraudRedirect(
                    AppComponent.get().zvRepository.isAntiFraudEnabled,
                    AppComponent.get().zvRepository.antiFraudPath,
                    AppComponent.get().zvRepository.host.orEmpty()
                )
            )
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider returns the same ViewModel across recreation, so the component and
        // what it injects are built once per ViewModel, not once per fragment instance.
        val presenterComponent = ViewModelProvider(this, ObriLioViewModel.createFactory(request))
            .get(ObriLioViewModel::class.java)
            .presenter
        presenterComponent
            .inject(this)
        // The controller creates the presenter bound to this fragment, and that presenter becomes
        // the lifecycle delegate.
        lifecycleDelegate = presenterComponent.getController().create(this)
    }


    private class DownloadHandler(private val webViewFragment: ObriLioFragment) : DownloadListener {

        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // A null URL is ignored; otherwise the download is handed to another app through an
            // untitled chooser.
            url?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(it)
                }
                val chooserIntent = Intent.createChooser(intent, null)
                ActivityStarter.startActivityOrRunFragment(webViewFragment, chooserIntent, null)
            }
        }
    }


    private inner class UrlOverrideWebViewClient : AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // handleUrl runs for every URL, and returning true stops the WebView from loading it.
            // That happens here only above API N and only when handleUrl returns true; otherwise
            // the base client decides.
            val loadingProhibited = controller.handleUrl(request.url.toString())
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && loadingProhibited) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        @Suppress("OverridingDeprecatedMember")
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            val loadingProhibited = controller.handleUrl(url)
            // Counterpart for API N and below: the same controller check, with the version
            // condition reversed.
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && loadingProhibited) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Any value below 100 shows the transparent indicator; exactly 100 clears it by
            // passing null.
            if (newProgress != 100) {
                showProgress(ProgressType.PROGRESS_TRANSPARENT)
            } else {
                showProgress(null)
            }
        }
    }

    fun showProgress(progressType: ProgressType?) {
        progressController.update(progressType)
    }

    // Adds a missing scheme and upgrades plain http to https.
    private fun String.normalize(): String {
        val url = if (!contains("://")) {
            "https://$this"
        } else {
            this
        }
        return if (url.startsWith("http://")) "https://" + url.removePrefix("http://") else url
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // With no history left, the hosting activity is finished instead of the fragment being
        // popped.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            requireActivity().finish()
        }
    }

    companion object {
        fun newInstance(request: com.zalmefen.obriLio.ObriLioRequest?): ObriLioFragment {
            return ObriLioFragment().apply {
                // Assigned right after construction, before the fragment is attached, so
                // setupViewModel in onCreate can read it.
                this.request = request
            }
        }
    }
}
