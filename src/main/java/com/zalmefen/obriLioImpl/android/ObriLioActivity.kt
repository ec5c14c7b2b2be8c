/*
 * Hosts an ObriLioFragment beneath a close button and hands it the request carried by the
 * launching intent. createIntent stores the request as a serializable extra, and the lazy request
 * property reads it back on first use. Close clicks go through the back-press dispatcher, the same
 * path a system back press takes.
 */
package com.zalmefen.obriLioImpl.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.resources.ids2.ViewIds
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.obriLio.IdRes
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLio.LayoutRes
import com.zalmefen.obriLioImpl.databinding.ActivityBinding
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class ObriLioActivity : BaseActivity() {

    // Binds to the first child of the base container when present, otherwise to the root content view.
    private val binding: ActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Valid only after setContentView; before that the content view has no child and the
        // lookup fails.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val contentView = rootView.findViewById<ViewGroup>(ViewIds.content_container)?.getChildAt(0)
        ActivityBinding.bind(contentView ?: rootView)
    }

    private fun bindClickListeners() = with(binding) {
        closeButton.setOnClickListener { view -> handleCloseClick(this@ObriLioActivity, view) }
    }

    val request: ObriLioRequest? by lazy {
        parseRequest(this)
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.activityLayout)
        bindClickListeners()

        // On recreation the fragment manager restores the old fragment, so adding it only on a
        // fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(IdRes.fragmentContainer, ObriLioFragment.newInstance(request))
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context, request: ObriLioRequest): Intent {
            return Intent(context, ObriLioActivity::class.java)
                .putExtra(KEY_REQUEST, request)
        }

        /**
         * API 33 and newer use the typed lookup, while older versions cast safely, so a missing or
         * mistyped extra gives null.
         */
        private fun parseRequest(activity: ObriLioActivity): com.zalmefen.obriLio.ObriLioRequest? {
            val serializable: Serializable? = activity.intent.extras
                ?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable(KEY_REQUEST, ObriLioRequest::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getSerializable(KEY_REQUEST) as? ObriLioRequest
                    }
                }
            return serializable as? com.zalmefen.obriLio.ObriLioRequest
        }

        private fun handleCloseClick(
            activity: ObriLioActivity,
            view: View
        ) {
            // The fragment registers its back callback on this dispatcher, so closing steps back
            // in web history first and finishes only when no history remains.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        private const val KEY_REQUEST = "KEY_REQUEST"
    }
}
