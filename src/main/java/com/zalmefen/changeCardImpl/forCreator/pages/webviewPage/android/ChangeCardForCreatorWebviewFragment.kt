/*
 * Shows the card-change web page in a WebView and reports the outcome to the controller. The
 * request argument supplies the URL, whether to POST the encoded body or load plainly, and the
 * success and failure URLs. When a page starts at an address beginning with one of those URLs, the
 * controller is told which one. Both URLs survive recreation through saved state, and an error
 * code of 500 in any error callback presses back.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android

import android.annotation.SuppressLint
import android.graphics.Bitmap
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
import belleVik.TitleView
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewController
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenter
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewView
import com.zalmefen.changeCardImpl.forCreator.presentation.ChangeCardForCreatorWebviewRequest
import com.zalmefen.utils.restoreWebViewState
import com.zalmefen.utils.setVisible
import databinding.FragmentChangeCardForCreatorWebviewBinding
import java.net.HttpURLConnection
import javax.inject.Inject
import resources.Layouts
import resources.Strings
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class ChangeCardForCreatorWebviewFragment : BaseFragment(), ChangeCardForCreatorWebviewView {

    private var request: ChangeCardForCreatorWebviewRequest by argumentDelegate()

    private val binding: FragmentChangeCardForCreatorWebviewBinding by viewBindingDelegate(FragmentChangeCardForCreatorWebviewBinding::bind)

    /**
     * Set from the request in onViewCreated and possibly replaced by saved values, so they are
     * read only once the view exists or after an isInitialized check.
     */
    private lateinit var successUrl: String
    private lateinit var failureUrl: String

    /**
     * JavaScript is on for the loaded page, and the two clients set here drive outcome detection
     * and the progress bar.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.webViewClient = WebClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = ProgressChromeClient()
    }

    override lateinit var lifecycleDelegate: ChangeCardForCreatorWebviewPresenter

    @Inject
    override lateinit var controller: ChangeCardForCreatorWebviewController

    /**
     * ViewModelProvider returns the same ViewModel across configuration changes, so the store
     * keyed by the task id is reused. Injecting from it fills controller.
     */
    private fun initViewModel() {
        val factory = ChangeCardForCreatorWebviewViewModel.createFactory(request.taskId)
        val store = ViewModelProvider(this, factory)
            .get(ChangeCardForCreatorWebviewViewModel::class.java)
            .store
        store.inject(this)
        lifecycleDelegate = store.getChangeCardPresenter().createPresenter(this)
    }

    /**
     * Saved URLs replace the request's only when both are present. If either key is missing, the
     * request values stay.
     */
    private fun restoreUrls(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: return
        val successUrl = bundle.getString(KEY_SUCCESS_URL)
        val failureUrl = bundle.getString(KEY_FAILURE_URL)
        if (successUrl == null || failureUrl == null) return

        this.successUrl = successUrl
        this.failureUrl = failureUrl
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    /**
     * initViewModel runs before super.onCreate, so controller and lifecycleDelegate are already
     * set when the base class's onCreate executes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(Layouts.fragment_change_card_for_creator_webview, container, false)

    override fun onResume() {
        super.onResume()
        (activity as? TitleView)?.setTitle(getString(Strings.change_card_title))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // State can be saved after the view is destroyed, and binding needs a view.
        if (view != null) binding.webView.saveState(outState)
        // State can be saved before onViewCreated assigns the URLs. In that case nothing is
        // written, and restoreUrls later keeps the request values.
        if (::successUrl.isInitialized && ::failureUrl.isInitialized) {
            outState.putSerializable(KEY_SUCCESS_URL, successUrl)
            outState.putSerializable(KEY_FAILURE_URL, failureUrl)
        }
    }

    /**
     * Runs on every view creation. The request's URLs are taken first and then overridden by saved
     * ones, and the page is loaded again, either by POST with the body's UTF-8 bytes or by a plain
     * load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        successUrl = request.successUrl
        failureUrl = request.failureUrl
        restoreUrls(savedInstanceState)
        setupWebView()
        if (request.isPost) {
            binding.webView.postUrl(request.url, request.urlEncodedPostParam.toByteArray())
        } else {
            binding.webView.loadUrl(request.url)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The fragment lifecycle calls this after onViewCreated, so the saved WebView state is
        // handed over after the fresh load has started.
        binding.webView.restoreWebViewState(savedInstanceState)
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Any progress below 100 shows the bar (for example 40), and 100 hides it.
            setProgressVisible(newProgress != 100)
        }
    }

    private inner class WebClient :
        AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {

        /**
         * Matching is a case-insensitive prefix test, so a success URL followed by a query string
         * still matches. Success is tested first, so an address matching both prefixes counts as
         * success.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (url.startsWith(successUrl, ignoreCase = true)) {
                controller.onBindCardSuccess()
            } else if (url.startsWith(failureUrl, ignoreCase = true)) {
                controller.onCardBound()
            }
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            // A code of 500 presses back before the default handling runs. Other codes get only
            // the default handling.
            if (errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) requireActivity().onBackPressedDispatcher.onBackPressed()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (error.errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) requireActivity().onBackPressedDispatcher.onBackPressed()
            super.onReceivedError(view, request, error)
        }

        /**
         * Only a main-frame 500 presses back, and failing subresources do not.
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // HTTP status codes arrive here, not in onReceivedError.
            if (request.isForMainFrame && errorResponse.statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) requireActivity().onBackPressedDispatcher.onBackPressed()
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    companion object {
        private const val KEY_SUCCESS_URL = "KEY_SUCCESS_URL"
        private const val KEY_FAILURE_URL = "KEY_FAILURE_URL"

        /**
         * The request is set through its delegate before returning, because initViewModel and
         * onViewCreated both read it.
         */
        fun newInstance(request: ChangeCardForCreatorWebviewRequest): ChangeCardForCreatorWebviewFragment {
            val args = ChangeCardForCreatorWebviewFragment()
            args.request = request
            return args
        }
    }
}
