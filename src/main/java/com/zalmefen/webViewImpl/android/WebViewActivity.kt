/*
 * Hosts a web page screen by reading a WebViewRequest from the launching intent and placing a
 * WebViewFragment built from it into the container. The request is read lazily, once, and is then
 * shared by the toolbar setup, the fragment and the animation overrides. A popup request switches
 * the enter and exit animations and swaps the navigation icon for a close icon. createIntent
 * stores the request under the same key that extractRequest reads.
 */
package com.zalmefen.webViewImpl.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.webView.WebViewRequest
import com.zalmefen.webViewImpl.R
import ui.viewbinding2.CentringToolbarBinding

class WebViewActivity : BaseActivity() {

    // The content view may wrap the layout in a container; bind its first child when present.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val container: View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        CentringToolbarBinding.bind(container.findViewById<ViewGroup>(R.id.content_wrapper)?.getChildAt(0) ?: container)
    }

    /**
     * Null when the intent has no extra under KEY_REQUEST or the extra is of another type.
     */
    val request by lazy { extractRequest() }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar, because binding looks up the content view on
        // its first access.
        setContentView(R.layout.zz_toolbar_container_centered)
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WebViewFragment.newInstance(request))
                .commit()
        }
    }

    override fun provideEnterAnimation(): Int = when (request!!.asPopup) {
        true -> R.anim.activity_animation_popup_enter
        else -> super.provideEnterAnimation()
    }

    override fun provideExitAnimation(): Int = when (request!!.asPopup) {
        true -> R.anim.activity_animation_popup_exit
        else -> super.provideExitAnimation()
    }

    /**
     * On API 33 and above the typed overload is used; older versions read the extra untyped and
     * cast it safely.
     */
    private fun extractRequest() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.extras?.getSerializable(KEY_REQUEST, WebViewRequest::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.extras?.getSerializable(KEY_REQUEST) as? WebViewRequest
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle(request!!.toolbarTitle)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (request!!.asPopup) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_close)
        }
        // Both the back arrow and the popup close icon simply finish the activity.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object IntentFactory {
        private const val KEY_REQUEST = "KEY_REQUEST"

        fun createIntent(context: Context, request: WebViewRequest?): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            // Stored under the same key that extractRequest reads back.
            intent.putExtra(KEY_REQUEST, request)
            return intent
        }
    }
}
