/*
 * Shows the requested page in a web view and passes user and page events to a controller. onCreate
 * injects dependencies and builds the lifecycle presenter before super.onCreate, then takes over
 * back presses, and view setup wires the toolbar, the refresh menu and the web view clients. The
 * controller answers with LoadUrl actions, which show progress and load the URL with the shared
 * headers. Finished pages, close and refresh go back to it through onPageLoaded and onUrlLoaded.
 * File picks from the page pass through filePathCallback between the chrome client and the photo
 * picker launcher.
 */
package com.zalmefen.zaldeMexImpl.android

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import app.zaldemex.di.ZaldeMexPresenterFactory
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexController
import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexViewAction
import com.zalmefen.zaldeMexImpl.presentation.ProgressView
import actions.ViewAction
import app.ui.binding8.LottieWebViewBinding
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import presentation.observer.ScreenLifecycle
import welsaVik.WebViewHeadersProvider

class ZaldeMexFragment : BaseFragment(), ProgressView {

    override lateinit var lifecycleDelegate: ScreenLifecycle

    @Inject
    override lateinit var controller: ZaldeMexController

    @Inject
    lateinit var presenterFactory: ZaldeMexPresenterFactory

    /**
     * The chooser callback that is still waiting; it is cleared after each answer so it is never
     * answered twice.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so lifecycleDelegate and the injected fields are already set
        // when BaseFragment.onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback {
            val canGoBack = binding.webView.canGoBack()
            // A page carrying the "success" query parameter closes the form instead of navigating back
            val isBackNotAllowed =
                binding.webView.url?.let { Uri.parse(it) }?.getBooleanQueryParameter("success", false) ?: false
            // Example: a page at ...?success=true with history still goes to onUrlLoaded;
            // getBooleanQueryParameter counts any value other than false or 0 as true.
            if (canGoBack && !isBackNotAllowed) {
                binding.webView.goBack()
            } else {
                // The controller receives the current URL, which is null if no page has loaded
                // yet.
                controller.onUrlLoaded(binding.webView.url)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(app.navigation.arbitration.LayoutIds.commentCellId, container, false)

    private val binding: LottieWebViewBinding by viewBindingDelegate(
        LottieWebViewBinding::bind
    )

    /**
     * Registered as a field at construction, because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uri ->
        uri.forEach {
            // Each picked URI gets a read grant for this app's own package before it is handed to
            // the page.
            requireContext().grantUriPermission(
                requireContext().packageName,
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        // A cancelled pick gives an empty list, so the page receives an empty array rather than
        // null.
        filePathCallback?.onReceiveValue(uri.toTypedArray())
        // Cleared so that a later chooser request is not answered with this result.
        filePathCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(app.navigation.arbitration.StringIds.titleId)
        // Toolbar navigation hides the keyboard and then goes through the same back callback as
        // the system back button.
        binding.toolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Refresh sends the current URL to the controller instead of reloading the web
                    // view directly; any selected item is reported as handled.
                    if (menuItem.itemId == app.navigation.arbitration.LottieWebViewIds.refreshMenuItemId) {
                        controller.onUrlLoaded(binding.webView.url)
                    }
                    return true
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(app.navigation.arbitration.IconIds.iconId, menu)
                }
            }
        )
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Each finished page load is reported to the controller.
        binding.webView.webViewClient = ArbitrationWebViewClient {
            controller.onPageLoaded()
        }
        binding.webView.webChromeClient = FileChooserChromeClient(this)
        // Passing true also clears cached disk files, so pages are fetched fresh on each view
        // creation.
        binding.webView.clearCache(true)
        binding.webView.setPadding(0, 0, 0, 0)
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
        // Only the User-Agent entry goes into the settings; the full header map is sent with each
        // loadUrl.
        WebViewHeadersProvider().getHeaders()["User-Agent"]?.let {
            binding.webView.settings.userAgentString = it
        }
        // Writes the cookies held in memory to persistent storage.
        CookieManager.getInstance().flush()
    }

    /**
     * As an inner class it reaches fileChooserLauncher directly, while filePathCallback is
     * accessed through the explicit fragment reference.
     */
    private inner class FileChooserChromeClient(
        private val fragment: ZaldeMexFragment
    ) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Below 100 the progress layout shows and the web view hides, and at 100 the reverse;
            // for example, 40 gives setVisible(true).
            this@ZaldeMexFragment.setVisible(newProgress != 100)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A pending chooser request is answered with no result before a new one starts
            if (fragment.filePathCallback != null) {
                fragment.filePathCallback?.onReceiveValue(null)
                fragment.filePathCallback = null
            }

            fragment.filePathCallback = filePathCallback
            fileChooserLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
            )

            // Returning true tells the web view that this client will answer the callback.
            return true
        }
    }

    private fun initPresenter() {
        // The factory's create is called directly, not through a ViewModelProvider, so each call
        // builds a new view model, Dagger component and job.
        val injector = ZaldeMexViewModel.createFactory(request)
            .create(ZaldeMexViewModel::class.java)
            .interactor

        injector.inject(this)

        // Built after injection, because presenterFactory is one of the fields that injection
        // fills.
        lifecycleDelegate = presenterFactory.createPresenter(this)
    }

    override fun setVisible(isVisible: Boolean) {
        // Ignored unless the fragment is resumed, so progress callbacks that arrive earlier or
        // after pausing change nothing; the two views always take opposite states.
        if (isResumed) {
            binding.frameLayout.setVisible(isVisible)
            binding.webView.setVisible(isVisible.not())
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of any other type are ignored.
        if (request !is ZaldeMexViewAction) return
        when (request) {
            is ZaldeMexViewAction.LoadUrl -> {
                // Progress is shown at once, before the first progress callback arrives.
                setVisible(true)
                binding.webView.loadUrl(request.url, WebViewHeadersProvider().getHeaders())
            }
        }.exhaustive
    }

    /**
     * Set through argumentDelegate in newInstance and read back in initPresenter.
     */
    private var request: ZaldeMexRequest by argumentDelegate()

    companion object FragmentFactory {
        fun newInstance(
            request: ZaldeMexRequest
        ): ZaldeMexFragment {
            return ZaldeMexFragment().also { it.request = request }
        }
    }
}
