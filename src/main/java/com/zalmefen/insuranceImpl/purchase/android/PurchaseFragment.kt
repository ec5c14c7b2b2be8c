/*
 * Runs the insurance purchase flow inside a WebView and serves as the view for a
 * PurchaseController. onCreate injects dependencies and builds the presenter. The controller then
 * drives the screen with PurchaseAction values, which can change the toolbar title, load a URL or
 * show one of three dialogs. The WebView reports page loads and redirects back to the controller.
 * Every dialog close finishes the host activity, while verify and retry are handed to the
 * controller.
 */
package com.zalmefen.insuranceImpl.purchase.android

import actions.ViewAction
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import app.base.BaseFragment
import app.di2.AppComponent
import app.prefs.StringSettings
import app.startup.R
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.insuranceImpl.databinding.PurchaseFragmentInsuranceBinding
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseAction
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseController
import com.zalmefen.insuranceImpl.purchase.presentation.PurchaseView
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import insurance.purchase.di.PurchasePresenterFactory
import java.net.URI
import presentation.observer.ScreenLifecycle
import welsaVik.WebViewHeadersProvider

class PurchaseFragment : BaseFragment(),
    PurchaseView,
    SuccessfullyInsuredDialog.Listener,
    MustBeVerifiedDialog.MustBeVerifiedDialogListener,
    PaymentErrorDialog.PaymentErrorDialogListener {

    private var request: InsurancePurchaseRequest by argumentDelegate()

    private val binding by viewBindingDelegate(PurchaseFragmentInsuranceBinding::bind)

    override lateinit var lifecycleDelegate: ScreenLifecycle

    override lateinit var controller: PurchaseController

    lateinit var presenterFactory: PurchasePresenterFactory

    lateinit var router: StringSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so controller, lifecycleDelegate and presenterFactory are
        // assigned before view callbacks or WebView events touch them.
        initDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_purchase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.purchase_title)
        // Sends the toolbar's up arrow through the activity's back dispatcher, so it acts exactly
        // like a system back press.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        setupWebView()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of other types are silently ignored.
        if (request !is PurchaseAction) return

        // Only the payment error dialog is shown with a tag, because onRetryRequested looks it up
        // by that tag to remove it; the other dialogs are untagged.
        when (request) {
            is PurchaseAction.ShowAcquireTitle -> {
                binding.toolbar.title = getString(R.string.acquire_title)
            }
            is PurchaseAction.ShowSuccessfullyInsuredDialog -> SuccessfullyInsuredDialog.newInstance()
                .show(childFragmentManager, null)

            is PurchaseAction.ShowMustBeVerifiedDialog -> MustBeVerifiedDialog.newInstance()
                .show(childFragmentManager, null)

            is PurchaseAction.ShowPaymentErrorDialog -> PaymentErrorDialog.newInstance()
                .show(childFragmentManager, TAG_PAYMENT_ERROR_DIALOG)

            is PurchaseAction.LoadUrl -> {
                // The WebView stays hidden behind the progress view while the new URL starts
                // loading.
                setProgressVisible(true)
                loadUrl(request.url)
            }
        }.exhaustive
    }

    /**
     * Progress and WebView are always toggled opposite each other, so exactly one of them is
     * visible.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
        binding.webView.setVisible(!isVisible)
    }

    /**
     * All three close paths finish the activity, which leaves the purchase screen and every dialog
     * with it.
     */
    override fun onDialogClosed() {
        activity?.finish()
    }

    override fun onCloseRequested() {
        activity?.finish()
    }

    override fun onPaymentErrorCloseRequested() {
        activity?.finish()
    }

    override fun onVerifyRequested() {
        controller.onBecomeExecutorClick()
    }

    override fun onRetryRequested() {
        // The reload starts first. The error dialog is then removed with commitNow, so it
        // disappears right away rather than in a later pass. If it is already gone, the lookup
        // yields null and nothing happens.
        controller.loadUrl()
        childFragmentManager.findFragmentByTag(TAG_PAYMENT_ERROR_DIALOG)?.let { fragment ->
            childFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    private fun initDependencies() {
        // The view model is built from the request, and its processor injects this fragment.
        val purchaseProcessor = PurchaseViewModel.createFactory(request)
            .create(PurchaseViewModel::class.java)
            .purchaseProcessor
        purchaseProcessor.inject(this)
        // presenterFactory is a lateinit that nothing in this class assigns, so inject has to run
        // before createPresenter.
        lifecycleDelegate = presenterFactory.createPresenter(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Page-finish events and redirect URLs are handed to the controller, which decides how
        // each redirect is handled.
        val webViewClient = PurchaseWebViewClient(
            onPageLoaded = { controller.onPageLoaded() },
            onRedirect = { url -> controller.shouldOverrideUrl(url) }
        )

        binding.webView.webViewClient = webViewClient
        // Passing true also clears disk-cached files, so nothing cached from an earlier session is
        // reused.
        binding.webView.clearCache(true)
        binding.webView.setPadding(0, 0, 0, 0)
        // Zooms pages out so their full width fits the view.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
    }

    private fun loadUrl(url: String) {
        // URI.create throws IllegalArgumentException on a malformed URL.
        val uri = URI.create(url)
        // App headers are sent only to the app's own host and its known URLs
        if (uri.host != URI.create(AppComponent.get().serverUrlResolver.baseUrl()).host && !NavigationConst.isConstantUrl(uri.toString())) {
            binding.webView.loadUrl(uri.toString())
        } else {
            // The User-Agent header is also set on the WebView settings, so requests the page
            // makes by itself carry it too. If the key is missing, the setting stays unchanged.
            WebViewHeadersProvider().getHeaders()["User-Agent"]?.let { ua ->
                binding.webView.settings.userAgentString = ua
            }
            binding.webView.loadUrl(uri.toString(), WebViewHeadersProvider().getHeaders())
        }
        // Writes in-memory cookies to persistent storage.
        CookieManager.getInstance().flush()
    }

    companion object {
        private const val TAG_PAYMENT_ERROR_DIALOG = "TAG_PAYMENT_ERROR_DIALOG"

        /**
         * The request is stored through the argument delegate before the fragment is attached;
         * onCreate reads it back to build the view model.
         */
        fun newInstance(request: InsurancePurchaseRequest): PurchaseFragment =
            PurchaseFragment().also { fragment ->
                fragment.request = request
            }
    }
}
