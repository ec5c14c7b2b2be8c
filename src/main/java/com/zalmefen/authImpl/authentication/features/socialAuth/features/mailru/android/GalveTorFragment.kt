/*
 * Shows a sign-in page in a web view and acts as the view the presenter drives. The presenter
 * switches between progress, error and page content by toggling the support block against the web
 * view. Redirect URLs from the web view client are passed to the controller to decide. In
 * onCreate, a component held by the view model injects this fragment and builds the presenter from
 * it, so the fragment's fields outlive nothing beyond the view model. The request travels in the
 * fragment arguments.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import activityNavigation.ItemLayouts
import activityNavigation.ItemTexts
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import mailru.auth.GalveTorStateBinder
import mailru.auth.GalveTorView
import mailru.auth.MailruAuthController
import app.view.binding.SupportBlockScreenBinding

class GalveTorFragment : BaseFragment(), GalveTorView, PaymentMethodsView.PaymentMethodItem {

    /**
     * Assigned by component injection in setupViewModel; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: MailruAuthController
    lateinit var presenter: GalveTorStateBinder
    /**
     * Kept in the fragment arguments, so it is still available after the fragment is recreated.
     */
    private var request: GalveTorRequest by argumentDelegate()
    private val binding by viewBindingDelegate(SupportBlockScreenBinding::bind)

    override val controller: MailruAuthController get() = interactor
    override val lifecycleDelegate: GalveTorStateBinder get() = presenter

    override fun showContent() {
        // Updates that arrive while the fragment is not resumed are dropped, leaving the view as
        // it was.
        if (isResumed.not()) return
        binding.supportBlock.hide()
        binding.webView.setVisible(true)
    }

    override fun showError() {
        if (isResumed.not()) return
        binding.supportBlock.showError()
        binding.webView.setVisible(false)
    }

    override fun openUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showLoading() {
        if (isResumed.not()) return
        binding.supportBlock.showProgress()
        binding.webView.setVisible(false)
    }

    /**
     * Unlike the show methods, this applies even when the fragment is not resumed. The web view is
     * always the opposite of the progress state.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) binding.supportBlock.showProgress() else binding.supportBlock.hide()
        binding.webView.setVisible(!isVisible)
    }

    // The controller decides whether the web view should handle the URL itself
    override fun shouldOverrideUrl(url: String): Boolean {
        return controller.handleRedirectUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the presenter and controller are already set when the
        // base class reads lifecycleDelegate or controller.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ItemLayouts.fragment_mailru, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupWebView()
    }

    private fun setupHeader() {
        binding.firstContainer.setOnClickListener { onBackClicked() }
        // Making the when an expression through exhaustive means a new TypeStart value without a
        // branch fails to compile.
        when (request.typeStart) {
            GalveTorRequest.TypeStart.SIGN_IN -> binding.titleText.setText(getString(ItemTexts.sign_in))
            GalveTorRequest.TypeStart.SIGN_UP -> binding.titleText.setText(getString(ItemTexts.sign_up))
        }.exhaustive
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.setWebViewClient(PaymentMethodsView(this))
        // Passing true also clears disk-cached files, so no earlier session pages are reused.
        binding.webView.clearCache(true)
        binding.webView.setPadding(0, 0, 0, 0)
        binding.webView.settings.setLoadWithOverviewMode(true)
        binding.webView.settings.setJavaScriptEnabled(true)
    }

    private fun setupViewModel() {
        // The view model survives rotation, so its one component is reused. Each new fragment
        // instance is injected again and gets a fresh presenter bound to itself.
        presenter = ViewModelProvider(this, GalveTorViewModel.createFactory(request))
            .get(GalveTorViewModel::class.java)
            .component
            .also { it.inject(this) }
            .binderFactory()
            .create(this)
    }

    private fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object Factory {
        fun create(request: GalveTorRequest): GalveTorFragment {
            return GalveTorFragment().apply {
                // Stores the request in the arguments before the fragment is attached.
                injectRequest(request)
            }
        }

        private fun GalveTorFragment.injectRequest(request: GalveTorRequest) {
            this.request = request
        }
    }
}
