/*
 * Shows a web page taken from the request. The page is loaded by GET or POST with JavaScript on.
 * Each page start is checked against the success and failure URLs, and a match is passed to the
 * controller. The view model keeps the dependency component when the fragment is recreated.
 * initPresenter wires that component during onCreate. The presenter and ChromeClient both drive
 * the progress bar through setProgressVisible. The success and failure URLs and the WebView state
 * are saved with the instance state and read back on recreation. A 500 on the main page, or a load
 * error reported with code 500, triggers a back press.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android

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
import changeCardResources.Layouts
import changeCardResources.Strings
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.changeCardImpl.databinding.FragmentChangeCardForExecutorWebviewBinding
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewController
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewPresenter
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewView
import com.zalmefen.changeCardImpl.forExecutor.presentation.ChangeCardForExecutorWebviewRequest
import com.zalmefen.utils.restoreWebViewState
import com.zalmefen.utils.setVisible
import app.changecard.webview.WebviewView
import javax.inject.Inject
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class ChangeCardForExecutorWebviewFragment : BaseFragment(), ChangeCardForExecutorWebviewView {

    companion object {

        private const val KEY_FAILURE_URL = "KEY_FAILURE_URL"
        private const val KEY_SUCCESS_URL = "KEY_SUCCESS_URL"

        /**
         * WebChromeClient reports progress from 0 to 100, and only the final value hides the bar:
         * 40 shows it and 100 hides it.
         */
        private const val PROGRESS_MAX = 100

        /**
         * The request is assigned before the fragment is attached, so initPresenter can read its
         * taskId in onCreate.
         */
        fun create(request: ChangeCardForExecutorWebviewRequest): ChangeCardForExecutorWebviewFragment =
            ChangeCardForExecutorWebviewFragment()
                .apply {
                    this.request = request
                }
    }

    private var request: ChangeCardForExecutorWebviewRequest by argumentDelegate()

    private val binding: FragmentChangeCardForExecutorWebviewBinding by
        viewBindingDelegate(FragmentChangeCardForExecutorWebviewBinding::bind)

    /**
     * Set in initPresenter. The presenter forwards the controller's progress state to
     * setProgressVisible, so it shares the progress bar with ChromeClient.
     */
    override lateinit var lifecycleDelegate: ChangeCardForExecutorWebviewPresenter
    /**
     * Kept apart from request so that values from a saved Bundle can replace the request's own.
     * These are set only in onViewCreated, which is why onSaveInstanceState checks isInitialized.
     */
    private lateinit var successUrl: String
    private lateinit var failureUrl: String

    @Inject
    override lateinit var controller: ChangeCardForExecutorWebviewController

    private fun initPresenter() {
        // ViewModelProvider returns the same view model for this fragment across recreation. The
        // factory and its taskId are therefore used only the first time, and the component built
        // there outlives this fragment instance.
        val viewModel = ViewModelProvider(
            owner = this,
            factory = ChangeCardForExecutorWebviewViewModel.create(request.taskId)
        )
            .get(ChangeCardForExecutorWebviewViewModel::class.java)
        val dependencies = viewModel.interactor
        dependencies.bind(this)
        lifecycleDelegate = dependencies.presenterFactory.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initPresenter runs before super.onCreate, so lifecycleDelegate, which BaseFragment
        // declares, is already set when the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(Layouts.fragment_change_card_for_executor_webview, container, false)

    override fun onResume() {
        super.onResume()
        (activity as? WebviewView)?.setTitle(getString(Strings.change_card_for_executor_webview_title))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding can only be read while the view exists, and onSaveInstanceState can also run
        // after the view has been destroyed.
        if (view != null) {
            binding.webView.saveState(outState)
        }
        // A fragment whose view was never created never set these URLs, so it saves neither of
        // them.
        if (::successUrl.isInitialized && ::failureUrl.isInitialized) {
            outState.putSerializable(KEY_SUCCESS_URL, successUrl)
            outState.putSerializable(KEY_FAILURE_URL, failureUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        successUrl = request.successUrl
        failureUrl = request.failureUrl
        // This runs after the request copies, so a saved pair wins. A missing or partial saved
        // pair keeps the request's URLs.
        restoreUrls(savedInstanceState)
        setUpWebView()
        // The page is requested on every view creation, whether or not state is being restored.
        // onViewStateRestored runs after this and applies the saved WebView state.
        if (request.isPost) {
            // postUrl sends the form-encoded parameters as the request body, and toByteArray
            // encodes the string as UTF-8.
            binding.webView.postUrl(
                request.url,
                request.urlEncodedPostParam.toByteArray()
            )
        } else {
            binding.webView.loadUrl(request.url)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.webView.restoreWebViewState(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // The clients are installed before any load, so the very first page start is already
        // checked against the success and failure URLs.
        binding.webView.webViewClient = WebClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = ChromeClient()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    // Saved URLs replace the request's ones only when both are present
    private fun restoreUrls(savedInstanceState: Bundle?) {
        // A null Bundle, as on first creation, leaves the request's URLs in place.
        savedInstanceState?.run {
            val savedSuccessUrl = getString(KEY_SUCCESS_URL)
            val savedFailureUrl = getString(KEY_FAILURE_URL)
            if (savedSuccessUrl != null && savedFailureUrl != null) {
                successUrl = savedSuccessUrl
                failureUrl = savedFailureUrl
            }
        }
    }

    private inner class WebClient :
        AuthWebViewClient(
            WebViewHeadersProvider().getHeaders()
        ) {

        override fun onPageStarted(
            view: WebView?,
            url: String,
            favicon: Bitmap?
        ) {
            // Matching is a case-insensitive prefix test, so a success URL followed by a query
            // string still counts. Success is checked first, so a URL matching both prefixes
            // reports success only. Any other URL is ignored.
            when {
                url.startsWith(successUrl, ignoreCase = true) -> controller.onBindCardSuccess()
                url.startsWith(failureUrl, ignoreCase = true) -> controller.onBindCardFailure()
            }
        }

        // A server error closes the screen
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            if (errorCode == 500) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The base client's handling still runs after the back press request.
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            if (error.errorCode == 500) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            // Only a 500 on the main document closes the screen. Failing images, scripts or other
            // subresources are ignored here.
            if (request.isForMainFrame && errorResponse.statusCode == 500) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    private inner class ChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress callbacks can arrive while the fragment is not resumed. Those are dropped,
            // so the bar changes only in the resumed state.
            if (isResumed) {
                setProgressVisible(newProgress != PROGRESS_MAX)
            }
        }
    }
}
