/*
 * Runs a 3-D Secure payment step inside a WebView. The fragment's arguments go through
 * ThreeDsViewModel into a ThreeDsComponent, which supplies the controller and the presenter. A
 * ThreeDsRequest action makes the WebView POST form data to a URL. A ThreeDsSuccess action hands
 * its message to the target fragment and pops the back stack. URLs the WebView reports while
 * loading are forwarded to controller.handleRedirect. The presenter is set up in onCreate, before
 * any view exists; the WebView is configured in onViewCreated, and its history is saved and
 * restored through the Bundle.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.android

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.databinding.FragmentPaymentWebBinding
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsController
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsPresenter
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsRequest
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsSuccess
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsView
import com.zalmefen.tariffsImpl.presentation.PaymentAction
import com.zalmefen.utils.restoreWebViewState
import com.zalmefen.utils.setVisible
import actions.ViewAction
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

internal class ThreeDsFragment : BaseFragment(), ThreeDsView {

    /**
     * These are filled only by newInstance. They are read when the ViewModel factory first runs.
     */
    private var actionUrl by argumentDelegate<String?>()
    private var params by argumentDelegate<String?>()
    private var successUrl by argumentDelegate<String?>()
    private var failUrl by argumentDelegate<String?>()
    private var orderId by argumentDelegate<Long>()

    /**
     * Assigned in setupPresenter from onCreate, so reading this or controller earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycleDelegate: ThreeDsPresenter

    override lateinit var controller: ThreeDsController

    private val binding by viewBindingDelegate(FragmentPaymentWebBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_payment_web, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPresenter()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.webView.restoreWebViewState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView state is written into outState before super, so it is saved along with the
        // fragment's own state.
        binding.webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The two actions are checked separately; any other ViewAction is ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        if (request is ThreeDsRequest) {
            with(binding.webView) {
                showProgress(true)
                // The POST body comes from Kotlin's toByteArray, which encodes the string as
                // UTF-8.
                postUrl(request.url, request.postData.toByteArray())
            }
        }
        if (request is ThreeDsSuccess) {
            (targetFragment as SuccessListener).onSuccess(request.message)
            // Runs after the listener call, so the result is delivered before this fragment leaves
            // the back stack.
            fragmentManager!!.popBackStack()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.run {
            webViewClient = ThreeDsWebViewClient()
            // Passing true also removes disk-cached files, so pages cached earlier are not reused.
            clearCache(true)
            setPadding(0, 0, 0, 0)
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
        }
    }

    private fun setupPresenter() {

        // ViewModelProvider calls the factory only when no ThreeDsViewModel is stored yet. After a
        // configuration change the same ViewModel and component come back, and the arguments are
        // not read again.
        val vm = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ThreeDsViewModel(
                        (parentFragment as TariffsFragment).presenter,
                        actionUrl,
                        params,
                        successUrl,
                        failUrl,
                        orderId
                    ) as T
                }
            })[ThreeDsViewModel::class.java]
        // A new presenter is built for each fragment instance from the retained component, while
        // the controller is reused from that component.
        vm.presenter.let { component ->
            lifecycleDelegate = component.presenterModule.createPresenter(
                this@ThreeDsFragment
            )
            controller = component.controller
        }
    }

    override fun showProgress(isProgress: Boolean) {
        // The web container is visible only while progress is shown.
        binding.webContainer.setVisible(isProgress)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.webView.setVisible(isVisible)
    }

    private inner class ThreeDsWebViewClient : AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {
        override fun onPageFinished(webView: WebView?, url: String?) {
            // A page can finish after the fragment's view is destroyed; the check skips
            // showProgress, which reads the binding.
            if (this@ThreeDsFragment.view != null) {
                showProgress(false)
            }
        }

        // The redirect is reported from one overload only, chosen by API level.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            // VERSION_CODES.N is API 24, so levels 25 and up report here and levels up to 24
            // report in the string overload. The two checks never both forward the same call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                handleUrl(request.url.toString())
            }
            // Whether the WebView loads the URL itself is left to AuthWebViewClient.
            return super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("deprecation")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                handleUrl(url)
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        private fun handleUrl(url: String): Boolean {
            controller.handleRedirect(url)
            return false
        }
    }

    companion object {

        /**
         * Copies every field of the 3-D Secure request into the fragment's arguments.
         */
        fun newInstance(request: PaymentAction.Need3DSRequest) = ThreeDsFragment().apply {
            actionUrl = request.actionUrl
            params = request.params
            successUrl = request.successUrl
            failUrl = request.failUrl
            orderId = request.orderId
        }
    }

    /**
     * Must be implemented by the target fragment, which receives the success message.
     */
    interface SuccessListener {
        fun onSuccess(message: String)
    }
}
