/*
 * Hosts the web sign-in page in a WebView and connects it to the controller. The presenter
 * component comes from a ViewModel, so it survives configuration changes. The WebView client
 * reports page start, load and failure back here, and this class forwards them to the controller.
 * The controller answers with WebSignInEffect actions: load a URL with cookie, user agent and
 * headers, clear cookies, or hide the keyboard.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android

import activityNavigation.Colors
import activityNavigation.ItemLayouts
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.res.AppInfo
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInController
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInEffect
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInPresenter
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInView
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState
import com.zalmefen.authImpl.databinding.FragmentWebSignInBinding
import actions.ViewAction
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class WebSignInFragment :
    BaseFragment(),
    WebSignInView,
    WebSignInWebViewClient.WebSignInCallback {

    companion object {
        fun create(): WebSignInFragment {
            return WebSignInFragment()
        }
    }

    /**
     * Injected by `presenter.inject(this)` in initPresenter, so it is not set before onCreate.
     */
    @Inject
    override lateinit var controller: WebSignInController

    /**
     * Set from the controller in initPresenter; it must not be read before onCreate.
     */
    override lateinit var lifecycleDelegate: WebSignInPresenter

    @Inject
    lateinit var analytics: AppInfo

    private val binding: FragmentWebSignInBinding by viewBindingDelegate(FragmentWebSignInBinding::bind)

    private fun initPresenter() {
        // The cast fails if this fragment is not hosted inside an AuthFragment.
        val authComponent = (parentFragment as (AuthFragment)).router
        // ViewModelProvider returns the same ViewModel for this fragment across recreation, so the
        // component and its coroutine job are reused.
        val presenter = ViewModelProvider(
            this,
            WebSignInViewModel.provideFactory(authComponent)
        ).get(WebSignInViewModel::class.java).getPresenter()
        presenter.inject(this)

        // Injection must run first, because `presenter.controller` is what creates the lifecycle
        // delegate.
        lifecycleDelegate = presenter.controller.createPresenter(this)
    }

    private fun initRefresh() {
        binding.refreshLayout.setColorSchemeResources(Colors.refresh_indicator)
        binding.refreshLayout.setOnRefreshListener { refreshPage(this) }
    }

    private fun refreshPage(fragment: WebSignInFragment) {
        fragment.controller.onUserRequestRefresh()
    }

    private fun initBackButton() {
        // Tapping the loading frame acts like the system back press.
        binding.loadingFrame.setOnClickListener { goBack(this, it) }
    }

    private fun goBack(fragment: WebSignInFragment, view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Clears cookies before the client is attached, so the sign-in page starts without an
        // earlier session.
        controller.removeAllCookies()
        // With LOAD_NO_CACHE, every load, including a pull-to-refresh, fetches the page from the
        // network.
        binding.webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webView.webViewClient = WebSignInWebViewClient(this)
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.setOnKeyListener { view, i, event -> handleBackKey(view, i, event) }
    }

    // Consumes the back key while the SMS login step is shown.
    private fun handleBackKey(view: View, i: Int, event: KeyEvent): Boolean {
        val view = view as WebView
        // Only a back-key ACTION_DOWN is considered; it is consumed when the current URL contains
        // "step=loginSMS", and a null URL lets it pass through.
        return if (event?.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            view.url?.contains("step=loginSMS") ?: false
        } else {
            false
        }
    }

    private fun onCookiesRemoved(isRemoved: Boolean?) {
    }

    /**
     * Receives both normal page starts and intercepted app deep links from the client.
     */
    override fun onUrlChanged(url: String) {
        controller.onPageStarted(url)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.setRefreshing(isRefreshing)
    }

    override fun onLoadFailed() {
        controller.onPageError()
    }

    override fun setViewState(supportViewState: SupportViewState) {
        when (supportViewState) {
            SupportViewState.CONTENT -> binding.supportBlock.hide()
            SupportViewState.ERROR -> binding.supportBlock.showError()
            SupportViewState.PROGRESS -> binding.supportBlock.showProgress()
        }.exhaustive
    }

    override fun onPageLoaded() {
        controller.onPageLoaded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and injected fields are set before the base class onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ItemLayouts.fragment_web_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps run in a fixed order: back handling, WebView setup, then refresh wiring. The
        // page is requested only after the client and settings are in place, so the first load
        // already uses them.
        applyWhiteStatusBar()
        initBackButton()
        initWebView()
        initRefresh()
        controller.reloadSignInPage()
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions meant for other screens are ignored here.
        if (request !is WebSignInEffect) {
            return
        }
        when (request) {
            is WebSignInEffect.LoadPage -> {
                // The visitor id cookie is set and flushed before loadUrl, so the first request
                // already carries the app instance id.
                CookieManager.getInstance().also {
                    it.setAcceptCookie(true)
                    it.setCookie(request.url, "yd_visitor_id=" + analytics.getAppInstanceId())
                    it.flush()
                }
                // The user agent must be set before loadUrl for the request to use it.
                binding.webView.settings.setUserAgentString(request.userAgent)
                binding.webView.loadUrl(request.url, request.extraHeaders)
            }

            is WebSignInEffect.RemoveAllCookies -> {
                // removeAllCookies runs asynchronously and reports to onCookiesRemoved; flush then
                // persists the store.
                with(CookieManager.getInstance()) {
                    removeAllCookies(::onCookiesRemoved)
                    flush()
                }
            }

            is WebSignInEffect.HideKeyboard -> binding.webView.hideKeyboardFromView()
        }.exhaustive
    }

    /**
     * Only the WebView is toggled; the support block is handled separately by setViewState.
     */
    override fun setContentVisible(isVisible: Boolean) {
        binding.webView.setVisible(isVisible)
    }
}
