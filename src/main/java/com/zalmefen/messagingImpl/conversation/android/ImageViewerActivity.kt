/*
 * Shows one image full screen: it reads the image URL from its launch request, paints the status
 * and navigation bars in the viewer background color, and loads the picture into the image view.
 * The toolbar's navigation button acts like the back action. The binding is lazy and is first read
 * only after setContentView, once the layout exists.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.di2.AppComponent
import app.imageLoading.ImageLoaderHolder
import app.resources.ids2.ContentIds
import app.ui.binding.ImageViewerBinding
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.messagingImpl.conversation.navigation.ImageViewerRequest
import resourceids.mixed.ConversationColors
import resourceids.mixed.ItemViewTypes

class ImageViewerActivity : BaseActivity() {
    private val request: ImageViewerRequest by lazyActivityRequest()
    /**
     * Binds to the first child of content_container inside the first content child when that
     * container and child exist, otherwise to the first child of android.R.id.content itself.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ImageViewerBinding.bind(
            (findViewById<ViewGroup>(android.R.id.content))
                .getChildAt(0)
                .findViewById<ViewGroup>(ContentIds.content_container)
                ?.getChildAt(0)
                ?: (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        )
    }

    private fun onNavigationClicked(view: View?) {
        // Routes the toolbar navigation click through the back dispatcher, so it follows the same
        // path as the system back action.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ItemViewTypes.activity_image_viewer)
        val resourceProvider = AppComponent.get().resourceManager
        // The second argument, false, is the same for both bars.
        changeStatusBarColor(resourceProvider.getColor(ConversationColors.image_viewer_background), false)
        changeNavigationBarColor(
            AppComponent.get().resourceManager.getColor(ConversationColors.image_viewer_background),
            false
        )
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked)
        ImageLoaderHolder.getImageLoader().load(binding.imageView, request.url, null)
    }

    companion object {
        fun createIntent(context: Context, request: ImageViewerRequest): Intent =
            Intent(context, ImageViewerActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
