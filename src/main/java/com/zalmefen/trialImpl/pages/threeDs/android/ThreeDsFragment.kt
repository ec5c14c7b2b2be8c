/*
 * Hosts the ThreeDs step inside a TrialFragment. A WebView POSTs the request body to the request
 * URL, and page loads and redirects are reported to the controller. The controller and presenter
 * come from a component held by ThreeDsViewModel, so that component outlives configuration
 * changes. The controller's navigation actions return through handleNavigationRequest, which swaps
 * the parent's child fragments.
 */
package com.zalmefen.trialImpl.pages.threeDs.android

import actions.ViewAction
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.pages.failure.TrialFailureFragment
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsController
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsPresenter
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsResult
import com.zalmefen.trialImpl.pages.threeDs.presentation.ThreeDsView
import com.zalmefen.utils.setVisible
import databinding.FragmentThreeDsBinding
import javax.inject.Inject
import app.threeds.di.ThreeDsPresentationFactory
import trialresources.Layouts
import trialresources.Strings

internal class ThreeDsFragment : BaseFragment(), ThreeDsView {

    companion object {
        /**
         * The request is stored through the argument delegate and read back later in
         * injectDependencies and onViewCreated.
         */
        fun create(request: ThreeDsRequest): ThreeDsFragment {
            val fragment = ThreeDsFragment()
            fragment.request = request
            return fragment
        }
    }

    private var request: ThreeDsRequest by argumentDelegate()
    override lateinit var lifecycleDelegate: ThreeDsPresenter
    private val binding: FragmentThreeDsBinding by viewBindingDelegate(FragmentThreeDsBinding::bind)

    @Inject
    override lateinit var controller: ThreeDsController

    @Inject
    lateinit var controllerFactory: ThreeDsPresentationFactory

    private fun injectDependencies() {
        // ViewModelProvider returns a retained ThreeDsViewModel if one exists, so the factory and
        // component are built once per ViewModel. parentFragment must be a TrialFragment or the
        // cast throws.
        ViewModelProvider(
            this,
            ThreeDsViewModel.provideViewModelFactory(
                (parentFragment as TrialFragment).component,
                request
            )
        ).get(ThreeDsViewModel::class.java).component.inject(this)
        // A new presenter is created on every call, bound to this fragment as its view.
        lifecycleDelegate = controllerFactory.createPresenter(this)
    }

    /**
     * The container's visibility follows enable: true shows it, false hides it.
     */
    override fun showProgress(enable: Boolean) {
        binding.container.setVisible(enable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so controller and lifecycleDelegate are set before
        // the base class's onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(Layouts.fragmentThreeDs, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(getString(Strings.threeDsTitle))
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Page-finished and redirect events go to the controller. The Boolean the controller
            // returns for a URL decides whether the WebView stops loading it.
            binding.webView.webViewClient = ThreeDsWebViewClient(
                onPageFinishedCallback = { controller.onPageFinished() },
                onRedirectCallback = { url -> controller.onRedirectUrl(url) }
            )
            // Passing true also clears disk-cached files, so the page is not served from earlier
            // visits.
            binding.webView.clearCache(true)
            binding.webView.setPadding(0, 0, 0, 0)
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.javaScriptEnabled = true
            // Sends a POST with the body encoded as UTF-8 bytes.
            binding.webView.postUrl(request.url, request.body.toByteArray())
        }
    }

    /**
     * ViewActions other than the three ThreeDsResult cases match no branch and do nothing.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is ThreeDsResult.Failure -> {
                // Failure pops the parent's child back stack before showing the failure page;
                // Success below shows its page without popping.
                this.parentFragment?.childFragmentManager?.popBackStack()
                val trialFragment = this@ThreeDsFragment.parentFragment as TrialFragment
                trialFragment.showChildFragment(
                    TrialFailureFragment.newInstance()
                )
            }

            is ThreeDsResult.Success -> {
                val trialFragment = this@ThreeDsFragment.parentFragment as TrialFragment
                trialFragment.showChildFragment(
                    TrialSuccessFragment.newInstance()
                )
            }

            is ThreeDsResult.GoBack -> {
                // GoBack only pops the parent's child back stack.
                this.parentFragment?.childFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Only url and body are read in this fragment; the whole request is also handed to the ThreeDs
     * component through the ViewModel.
     */
    data class ThreeDsRequest(
        val orderId: Long,
        val url: String,
        val body: String,
        val successUrl: String,
        val failUrl: String
    ) : NavigationRequest
}
