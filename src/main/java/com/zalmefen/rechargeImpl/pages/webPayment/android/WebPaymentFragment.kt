/*
 * Shows a web payment page in a WebView inside a recharge parent fragment. In onCreate, the
 * fragment builds a WebPaymentViewModel from the parent's presenter and the request argument. That
 * view model's component injects the controller. Controller actions then drive the WebView with
 * POST or GET loads and toggle the progress bar. The inner WebView client sends every URL load to
 * controller.handleUrl and calls hideProgress once a page finishes.
 */
package com.zalmefen.rechargeImpl.pages.webPayment.android

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.recharge.webpayment.EmptyLifecycleListener
import app.recharge.webpayment.WebPaymentAction
import app.recharge.webpayment.WebPaymentController
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import actions.ViewAction
import com.zalmefen.rechargeImpl.R
import com.zalmefen.rechargeImpl.android.RechargeFragment
import com.zalmefen.rechargeImpl.android.RechargeView
import com.zalmefen.rechargeImpl.databinding.FragmentWebPaymentBinding
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.exhaustive
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class WebPaymentFragment : BaseFragment() {
    companion object {
        /**
         * The request is stored through the argument delegate before the fragment is attached,
         * because initViewModel reads it during onCreate.
         */
        fun newInstance(request: WebPaymentRequest): WebPaymentFragment = WebPaymentFragment().apply {
            this.request = request
        }
    }

    // Injected by the web payment component in initViewModel.
    override lateinit var controller: WebPaymentController

    override val lifecycleDelegate = EmptyLifecycleListener()

    private val requestArgument = argumentDelegate<WebPaymentRequest>()
    private var request: WebPaymentRequest by requestArgument

    private val bindingDelegate = viewBindingDelegate(FragmentWebPaymentBinding::bind)
    private val binding: FragmentWebPaymentBinding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // initViewModel runs before super.onCreate so that controller is already injected when
        // BaseFragment's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_payment, container, false)

    /**
     * Both casts require the parent fragment to implement RechargeView; any other parent, or none,
     * makes the cast throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as RechargeView).setIcon(R.drawable.ic_recharge)
        (parentFragment as RechargeView).showTitle(getString(R.string.web_payment_title))
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.webViewClient = WebPaymentWebViewClient()
        // Passing true also clears disk-cached files, so each payment page is fetched fresh rather
        // than from earlier sessions.
        binding.webView.clearCache(true)
        binding.webView.settings.javaScriptEnabled = true
    }

    /**
     * The parent must be a RechargeFragment. ViewModelProvider keyed on this fragment returns the
     * same view model after recreation, so the component and its scope persist across
     * configuration changes.
     */
    private fun initViewModel() {
        WebPaymentViewModel
            .createFactory((parentFragment as RechargeFragment).presenter, request)
            .let { ViewModelProvider(this, it) }
            .get(WebPaymentViewModel::class.java)
            .component.inject(this)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only web payment actions are handled here.
        if (request !is WebPaymentAction) return
        // Used as an expression with exhaustive so the compiler requires every WebPaymentAction
        // branch.
        when (request) {
            is WebPaymentAction.ExecutePost -> {
                // Kotlin's toByteArray encodes the params string as UTF-8 to form the POST body.
                val postData = request.params.toByteArray()
                binding.webView.postUrl(request.url, postData)
            }
            is WebPaymentAction.ExecuteGet -> binding.webView.loadUrl(request.url)
            is WebPaymentAction.SetProgressVisibility -> binding.progressBar.setVisible(request.isVisible)
        }.exhaustive
    }

    /**
     * The headers are read once, when the client is constructed in setupWebView.
     */
    inner class WebPaymentWebViewClient : AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {
        private fun handleUrl(url: String): Boolean {
            // The controller's answer is returned to the WebView: true means the URL was handled
            // and the WebView does not load it.
            return controller.handleUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            controller.hideProgress()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrl(url)
        }

        /**
         * Both shouldOverrideUrlLoading overloads route to handleUrl, so the string and request
         * variants behave the same.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return handleUrl(request.url.toString())
        }
    }
}
