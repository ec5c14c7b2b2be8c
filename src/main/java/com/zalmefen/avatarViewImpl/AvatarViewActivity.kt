/*
 * Displays the image at a request's url under a toolbar, and builds the intent that carries that
 * request. createIntent stores the request in the intent and the activity reads it back lazily.
 * onCreate inflates the layout, sets up the toolbar and then hands the url to the shared image
 * loader.
 */
package com.zalmefen.avatarViewImpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ui.binding2.ImageViewerBinding
import app.avatarview.registration.LayoutConstants
import app.avatarview.registration.StringConstants
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.avatarView.AvatarViewRequest
import commonres.ResourceIds
import app.imageLoading.ImageLoaderHolder
import kotlin.LazyThreadSafetyMode

class AvatarViewActivity : BaseActivity() {

    /**
     * Requires an intent built by createIntent, which stores the request there with
     * putActivityRequest.
     */
    private val request: AvatarViewRequest by lazyActivityRequest()

    private val binding: ImageViewerBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The first child of android.R.id.content is the view inflated by setContentView, so the
        // first access to binding must come after that call.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The layout may be wrapped into a container; bind to its first child if so
        val container = contentView.findViewById<ViewGroup>(ResourceIds.contentContainer)
        ImageViewerBinding.bind(container?.getChildAt(0) ?: contentView)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(StringConstants.resourceId)
    }

    private fun loadAvatar() {
        ImageLoaderHolder
            .getImageLoader()
            .load(
                imageView = binding.photoView,
                url = request.url,
                placeHolder = null
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupActionBar and loadAvatar, because their first binding access reads
        // the inflated view.
        setContentView(LayoutConstants.resourceId)
        setWhiteStatusBar()
        setupActionBar()
        loadAvatar()
    }

    /**
     * Up navigation just closes the activity, and returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {

        fun createIntent(
            context: Context,
            request: AvatarViewRequest
        ): Intent {
            val intent = Intent(context, AvatarViewActivity::class.java)
            intent.putActivityRequest(request)
            return intent
        }

    }

}
