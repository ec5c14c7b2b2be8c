/*
 * Shows a web page for the request in a WebView and lets the injected controller drive it. The
 * controller sends ViewAction values, and handleNavigationRequest turns them into a GET or POST
 * load or a progress-bar toggle. The two web clients report loading progress, hand back to the
 * controller any URL it recognises, and ask it to exit on a server error. The controller comes
 * from a component kept by the ViewModel, so injection must happen in onCreate before anything
 * reads it. WebView history is saved into the fragment's state bundle and restored from it.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.draneZa.RegisterDealWalletOneRequest
import com.zalmefen.draneZaImpl.R
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.NoOpLifecycleObserver
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.RegisterDealWalletOneController
import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.presentation.ViewAction
import com.zalmefen.draneZaImpl.databinding.FragmentRegisterDealWalletOneBinding
import com.zalmefen.utils.identity
import com.zalmefen.utils.restoreWebViewState
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class RegisterDealWalletOneFragment : BaseFragment() {
    override val lifecycleDelegate = NoOpLifecycleObserver()
    private var request: RegisterDealWalletOneRequest by argumentDelegate()
    @Inject
    override lateinit var controller: RegisterDealWalletOneController
    private val binding: FragmentRegisterDealWalletOneBinding by viewBindingDelegate(FragmentRegisterDealWalletOneBinding::bind)

    private fun initViewModel() {
        ViewModelProvider(
            owner = this,
            factory = RegisterDealWalletOneViewModel.createFactory(request)
        ).get(RegisterDealWalletOneViewModel::class.java)
            .component
            .injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ViewModel and its component outlive configuration changes, while each new fragment
        // instance gets its lateinit controller injected here, before the base class's onCreate
        // runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_register_deal_wallet_one, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's history into the same bundle that onViewStateRestored later passes
        // on.
        binding.webView.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.run {
            webChromeClient = ChromeClient()
            webViewClient = WebClient()
            settings.javaScriptEnabled = true
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding.webView.restoreWebViewState(savedInstanceState)
    }

    override fun handleNavigationRequest(request: actions.ViewAction) {
        // The parameter is the general actions.ViewAction; only this feature's ViewAction is
        // handled, and anything else is dropped.
        if (request !is ViewAction) return
        when (request) {
            is ViewAction.LoadUrl -> with(request) {
                if (isPost) {
                    // postParams is sent as the request body, encoded with Kotlin's default UTF-8.
                    binding.webView.postUrl(
                        url,
                        postParams.toByteArray()
                    )
                } else {
                    binding.webView.loadUrl(url)
                }
            }
            is ViewAction.SetProgressVisibility -> {
                binding.progress.setVisible(request.isVisible)
            }
        }.identity
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // newProgress runs from 0 to 100 and is passed on unchanged.
            controller.onLoadingProgressChanged(newProgress)
        }
    }

    /**
     * The extra headers are fetched once, when the client is created in onViewCreated.
     */
    private inner class WebClient : AuthWebViewClient(additionalHeaders = WebViewHeadersProvider().getHeaders()) {
        private fun handleHttpError(errorCode: Int) {
            // Only exactly 500 exits, so a 502 or a 404 is left to the page. Codes from
            // onReceivedError are WebViewClient ERROR_ constants, which are negative, so in
            // practice only onReceivedHttpError can match.
            if (errorCode == HTTP_SERVER_ERROR) {
                controller.onExitRequested()
            }
        }

        /**
         * WebView calls this older overload below API 23; both overloads go through
         * handleHttpError.
         */
        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            handleHttpError(errorCode)
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Returning true stops the WebView from loading the URL, so the controller alone
            // handles it; other URLs follow the base client's rule.
            return if (controller.isPaymentResultUrl(url)) {
                controller.handleUrl(url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
            handleHttpError(error.errorCode)
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
            // Only the page's own response counts; a failing image or script on it does not.
            if (request?.isForMainFrame == true) handleHttpError(errorResponse.statusCode)
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    companion object {
        private const val HTTP_SERVER_ERROR = 500

        fun newInstance(request: RegisterDealWalletOneRequest): RegisterDealWalletOneFragment {
            // The request goes through the argument delegate right after construction, before the
            // fragment is added.
            return RegisterDealWalletOneFragment().apply { this.request = request }
        }
    }
}
