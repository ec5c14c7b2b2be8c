/*
 * Hosts a WebView with the card-binding page and turns its page events into controller calls. The
 * presenter sends PaymentFlowState actions to handleNavigationRequest. FormInfo loads or posts the
 * form and stores the success and failure URL prefixes, which the web client matches at each page
 * start to report the result. Load errors and main-frame HTTP 500 responses open the not-bound
 * dialog, and the chrome client toggles the progress bar while isWebReady is set. WebView state is
 * captured in onPause and saved with the prefixes in onSaveInstanceState, and SuccessWithTrial
 * shows a trial dialog whose callback goes back to the controller.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.android

import app.addoffer.ui.AddOfferFragment
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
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
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.databinding.FragmentBindExecutorCardBinding
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation.BindExecutorCardRequest
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardController
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardPresenter
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardView
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.ActivateTrialSuccessDialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.restoreWebViewState
import com.zalmefen.utils.setVisible
import actions.ViewAction
import app.payment3.PaymentFlowState
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

class BindExecutorCardFragment : BaseFragment(), BindExecutorCardView,
    ActivateTrialSuccessDialogFragment.TrialSuccessListener {

    /**
     * Built in initViewModel from the component's presentation factory, so it must not be read
     * before onCreate has run.
     */
    override lateinit var lifecycleDelegate: BindExecutorCardPresenter

    /**
     * Filled by component.inject(this) in initViewModel.
     */
    override lateinit var controller: BindExecutorCardController

    private var request: BindExecutorCardRequest by argumentDelegate()

    private val binding by viewBindingDelegate(FragmentBindExecutorCardBinding::bind)

    /**
     * Prefixes that onPageStarted compares against. They stay null until a FormInfo action arrives
     * or onCreate restores them.
     */
    private var successUrl: String? = null
    private var failureUrl: String? = null

    /**
     * Gates progress-bar updates. It becomes true in setupWebView and false once a result URL is
     * reached or the view is destroyed, so the bar is no longer toggled after that.
     */
    private var isWebReady = false

    /**
     * A single Bundle reused across pauses. onPause fills it while the view exists, and
     * onSaveInstanceState only copies it into outState.
     */
    private val webViewState = Bundle()


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.let {
            it.webViewClient = BindExecutorCardWebViewClient()
            it.settings?.javaScriptEnabled = true
            it.webChromeClient = ProgressChromeClient()
        }
        isWebReady = true
    }

    override fun setProgressVisible(isVisible: Boolean) {
        view?.findViewById<View>(R.id.progressBar)?.setVisible(isVisible)
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same view model after recreation, so the factory and its
        // component are built only once per screen. The cast throws unless the parent fragment is
        // an AddOfferFragment.
        val viewModel = ViewModelProvider(
            owner = this,
            factory = BindExecutorCardViewModel.createFactory(
                parentComponent = (parentFragment as AddOfferFragment).diComponent,
                request = request
            )
        ).get(BindExecutorCardViewModel::class.java)
        val component = viewModel.component
        component.inject(this)
        lifecycleDelegate = component.getPresentationFactory().create(this)
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so lifecycleDelegate and controller are already
        // set when the base class's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            val successUrl = it.getString("KEY_SUCCESS_URL")
            val failureUrl = it.getString("KEY_FAILURE_URL")
            // The prefixes are restored only as a pair. If either is missing, both fields keep
            // their null value.
            if (successUrl != null && failureUrl != null) {
                this.successUrl = successUrl
                this.failureUrl = failureUrl
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bind_executor_card, container, false)
    }

    override fun onDestroyView() {
        isWebReady = false
        super.onDestroyView()
    }

    override fun onPause() {
        binding.webView.saveState(webViewState)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("KEY_WEB_VIEW_STATE", webViewState)
        outState.putSerializable("KEY_SUCCESS_URL", successUrl)
        outState.putSerializable("KEY_FAILURE_URL", failureUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shown until ProgressChromeClient reports progress 100.
        setProgressVisible(true)
        setupWebView()
        binding.submitButton.setOnClickListener {
            controller.close()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Receives null when no WebView state was saved, for example on a first creation.
        binding.webView.restoreWebViewState(savedInstanceState?.getBundle("KEY_WEB_VIEW_STATE"))
    }
    //endregion

    override fun handleNavigationRequest(request: ViewAction) {
        // Any ViewAction that is not a PaymentFlowState is ignored.
        if (request is PaymentFlowState) {
            when (request) {
                is PaymentFlowState.FormInfo -> run {
                    request.run {
                        // For a POST, the body is urlEncodedPostParam encoded by Kotlin's default
                        // UTF-8 toByteArray.
                        if (isPost) {
                            binding.webView
                                .postUrl(url, urlEncodedPostParam.toByteArray())
                        } else {
                            binding.webView.loadUrl(url)
                        }
                        // Stored in the same call that starts loading, so the web client sees them
                        // in its page-start callbacks for this form.
                        this@BindExecutorCardFragment.successUrl = request.successUrl
                        this@BindExecutorCardFragment.failureUrl = request.failureUrl
                    }
                }
                is PaymentFlowState.SuccessWithTrial -> run {
                    ActivateTrialSuccessDialogFragment
                        .newInstance(request.trialDaySize)
                        .show(childFragmentManager, "")
                }
            }.exhaustive
        }
    }

    private inner class BindExecutorCardWebViewClient :
        AuthWebViewClient(WebViewHeadersProvider().getHeaders()) {

        // A page starting with one of the result URLs ends the card binding
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            // Case-insensitive prefix match: prefix "a/ok" matches "A/OK?id=1". Success is checked
            // first, so a URL matching both prefixes counts as success. Clearing isWebReady stops
            // any further progress-bar changes.
            if (url.startsWith(prefix = successUrl!!, ignoreCase = true)) {
                isWebReady = false
                controller.onBindCardSuccess(Uri.parse(url))
            } else if (url.startsWith(prefix = failureUrl!!, ignoreCase = true)) {
                isWebReady = false
                controller.showCardBindErrorDialog()
            }
        }

        /**
         * Both onReceivedError overloads route here, and it shows the same dialog whatever the
         * code or description.
         */
        private fun onLoadError(errorCode: Int, description: String?) =
            controller.showCardNotBoundDialog()

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Only a status 500 on the main frame opens the dialog. Other statuses and subresource
            // responses just go on to super.
            if (request?.isForMainFrame == true && errorResponse?.statusCode == 500) {
                controller.showCardNotBoundDialog()
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // The older overload has no frame information, so every error it reports opens the
            // dialog.
            onLoadError(errorCode, description)
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A null request passes this check, because null != false is true. The error must be
            // non-null, or checkNotNull throws.
            if (request?.isForMainFrame != false) onLoadError(checkNotNull(error).errorCode, error.description.toString())
            super.onReceivedError(view, request, error)
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // newProgress runs from 0 to 100, so the bar is hidden only at 100 and shown at any
            // lower value.
            if (isWebReady) {
                setProgressVisible(newProgress != 100)
            }
        }
    }

    /**
     * Called back by the trial dialog and forwarded to the controller.
     */
    override fun onTrialActivated() {
        controller.onTrialSuccessDialogClosed()
    }

    companion object {
        /**
         * The request is assigned through argumentDelegate on the new instance before it is
         * returned.
         */
        fun newInstance(request: BindExecutorCardRequest) =
            BindExecutorCardFragment().also { it.request = request }
    }

}
