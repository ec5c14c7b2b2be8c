/*
 * Shows the blog page in a WebView that sends auth headers, with a progress bar and a toolbar
 * handed to the parent fragment. Each page start switches the toolbar between a burger icon on the
 * blog home URL and a back arrow elsewhere. The toolbar back button reloads the home URL and sets
 * reloadPending, so the next finished page clears the history. isEnabled also handles back
 * navigation by stepping the WebView back when it can. The parent must implement
 * NavigationMenuToolbarHost, or onViewCreated throws.
 */
package com.zalmefen.blogImpl

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.flags.FlagSource
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.blogImpl.databinding.FragmentBlogBinding
import com.zalmefen.navigationMenu.NavigationMenuCurrentScreenHost
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.const_.NavigationConst.ConstantUrls.BLOG_URL
import com.zalmefen.utils.setVisible
import welsaVik.AuthWebViewClient
import welsaVik.WebViewHeadersProvider

/**
 * Фрагмент отображения страницы блога.
 */

class BlogFragment : Fragment(), FlagSource {

    private var backButton: View? = null
    /**
     * Set by the back button and cleared in onPageFinished; while it is true, the next finished
     * page wipes the WebView history, so the reloaded home page has nothing behind it.
     */
    private var reloadPending: Boolean = false

    private val binding: FragmentBlogBinding by viewBindingDelegate(FragmentBlogBinding::bind)

    private fun setupWebView() {
        binding.webView.run {
            webChromeClient = ProgressChromeClient()
            webViewClient = BlogWebViewClient()
            settings.javaScriptEnabled = true
            val headers = WebViewHeadersProvider().getHeaders()
            // The user agent is overridden only when the provider supplies one; the same headers
            // also go with the first load.
            headers["User-Agent"]?.let { settings.userAgentString = it }
            loadUrl(BLOG_URL.url, headers)
        }
    }

    private fun updateNavigationIcon(currentUrl: String?) {
        // Example: on BLOG_URL itself, or a null or blank URL, the burger shows and the back
        // button hides; any other URL shows the arrow and the back button.
        val shouldShowBurger = currentUrl == BLOG_URL.url || currentUrl.isNullOrBlank()
        backButton?.setVisible(shouldShowBurger.not())
        (parentFragment as? NavigationMenuToolbarHost)?.run {
            setIconType(when (shouldShowBurger) {
                true -> NavigationMenuToolbarHost.ToolbarIconType.BURGER
                false -> NavigationMenuToolbarHost.ToolbarIconType.ARROW
            })
        }
    }

    private fun onBackButtonClick(view: View) {
        reloadPending = true
        binding.webView.loadUrl(BLOG_URL.url, WebViewHeadersProvider().getHeaders())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_blog, container, false)

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        (parentFragment as? NavigationMenuCurrentScreenHost)?.openScreen(NavigationScreen.BLOG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // This is a hard cast, so a parent that is not a NavigationMenuToolbarHost throws
        // ClassCastException here, unlike the safe casts used elsewhere.
        val toolbarHost = (parentFragment as NavigationMenuToolbarHost)
        toolbar.inflateMenu(R.menu.blog)
        backButton = toolbar.findViewById(R.id.backButton)
        backButton?.setVisible(false)
        backButton?.setOnClickListener(::onBackButtonClick)
        toolbar.setTitle(R.string.blog)
        toolbarHost.setToolbar(toolbar)
    }

    /**
     * Returns true and moves back one page when the WebView has history; returns false and does
     * nothing when it has none.
     */
    override fun isEnabled(): Boolean = binding.webView.canGoBack().apply {
        if (this) {
            binding.webView.goBack()
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            val activityCreated = this@BlogFragment.view
            // Progress callbacks can arrive after the view is gone, so the binding is read only
            // while the fragment's view exists; the bar hides when progress reaches 100.
            if (activityCreated != null) {
                binding.progressBar.setVisible(newProgress != 100)
            }
        }
    }

    private inner class BlogWebViewClient : AuthWebViewClient(
        WebViewHeadersProvider().getHeaders()
    ) {
        override fun onPageFinished(view: WebView?, url: String?) {
            // The view check keeps late page callbacks from touching the binding after the view is
            // destroyed.
            if (reloadPending && this@BlogFragment.view != null) {
                reloadPending = false
                binding.webView.clearHistory()
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            updateNavigationIcon(url)
            super.onPageStarted(view, url, favicon)
        }
    }

    companion object {

        fun create(): BlogFragment = BlogFragment()
    }
}
