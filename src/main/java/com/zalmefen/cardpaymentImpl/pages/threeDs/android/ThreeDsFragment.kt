/*
 * Runs a 3-D Secure step inside a WebView by POSTing the request body to the given URL and
 * watching page loads and redirects. onCreate gets a ThreeDsViewModel built from the parent
 * CardPaymentFragment's presenter, so the screen object outlives configuration changes.
 * ThreeDsWebViewClient sends page-finished and redirect events to the controller. Results come
 * back through handleNavigationRequest, which either cancels back to the target fragment or
 * reports the order to the host activity.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.android

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.threeds2.ThreeDsPresenterFactory
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import com.zalmefen.cardpaymentImpl.databinding.FragmentThreeDsBinding
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsPresenter
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsResult
import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsView
import cardpayment.listener.CardPaymentListener
import com.zalmefen.navigation.requests.NavigationRequest
import actions.ViewAction
import com.zalmefen.utils.setVisible
import resource.ids.LayoutIds
import androidx.lifecycle.ViewModelProvider

class ThreeDsFragment : BaseFragment(), ThreeDsView {

    lateinit var presenterFactory: ThreeDsPresenterFactory
    override lateinit var controller: ThreeDsController
    override lateinit var lifecycleDelegate: ThreeDsPresenter
    private val binding by viewBindingDelegate(FragmentThreeDsBinding::bind)
    private var request: ThreeDsRequest by argumentDelegate()

    data class ThreeDsRequest(
        val orderId: Long,
        val url: String,
        val body: String,
        val successUrl: String,
        val failUrl: String,
    ) : NavigationRequest

    private fun setupDependencies() {
        // Requires the parent fragment to be a CardPaymentFragment, or the cast throws; the
        // provider reuses an existing view model for this fragment, so the factory runs only the
        // first time.
        val viewModel = ViewModelProvider(this, ThreeDsViewModel.Factory.createFactory((parentFragment as CardPaymentFragment).presenter, request)).get(ThreeDsViewModel::class.java)
        // Passes the current fragment instance to the retained screen on every onCreate.
        viewModel.presenter.bind(this)
        lifecycleDelegate = presenterFactory.createPresenter(this)
    }

    private fun onNavigateUp(view: View) = requireActivity().onBackPressedDispatcher.onBackPressed()

    private fun onPageFinished() = controller.onPageFinished()

    private fun shouldRedirect(url: String): Boolean = controller.handleRedirectUrl(url)

    companion object Launcher {

        // Sets request before the fragment is attached, because onCreate reads it while building
        // the view model.
        fun newInstance(request: ThreeDsRequest) = ThreeDsFragment().apply {
            this.request = request
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that lifecycleDelegate and the screen binding exist before
        // the base class's onCreate runs.
        setupDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.threeDs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onNavigateUp(it)
        }
        with(binding) {
            // The client is installed before postUrl so that the first load and its redirects
            // already reach the controller.
            initWebView()
            webView.postUrl(request.url, request.body.toByteArray())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(binding) {
            webView.webViewClient = ThreeDsWebViewClient(
                { onPageFinished() },
                { shouldRedirect(it) }
            )
            // Passing true also removes cached files on disk, so no earlier page state is reused.
            webView.clearCache(true)
            webView.setPadding(0, 0, 0, 0)
            webView.settings.loadWithOverviewMode = true
            webView.settings.javaScriptEnabled = true
        }
    }

    override fun setProgressVisible(isVisible: Boolean) =
        binding.containerLayout.setVisible(isVisible)

    override fun handleNavigationRequest(request: ViewAction) {
        // The parameter shadows the request property, which is why the success branch uses
        // this.request; any other action is ignored.
        if (request is ThreeDsResult.Failure) {
            // Pops the parent's child back stack and reports RESULT_CANCELED with an empty intent
            // to the target fragment, if one is set.
            parentFragment?.childFragmentManager?.popBackStack()
            targetFragment?.let {
                it.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, Intent())
            }
        } else if (request is ThreeDsResult.Success) {
            (activity as CardPaymentListener).onOrderCreated(this.request.orderId)
        }
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }
}
