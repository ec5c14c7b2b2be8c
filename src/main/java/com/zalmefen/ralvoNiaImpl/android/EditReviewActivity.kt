/*
 * Hosts the review-editing screen. onCreate sets the layout, fills the toolbar through a lazily
 * bound FrameToolbarBinding, then adds an EditReviewFragment built from the EditReviewRequest that
 * the request property obtains through lazyActivityRequest. createIntent attaches that request
 * with putActivityRequest, and the toolbar's navigation button is routed to onBackPressed.
 */
package com.zalmefen.ralvoNiaImpl.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.ralvoNia.EditReviewRequest
import screen.binding.FrameToolbarBinding
import appResources.ResourceIds
import kotlin.LazyThreadSafetyMode
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.EditReviewScreens
import ralvoNiaResources.Strings
import ralvoNiaResources.ViewIds

internal class EditReviewActivity : BaseActivity() {
    private val request by lazyActivityRequest<EditReviewRequest>()
    /**
     * This lazy is unsynchronized and is first read in initToolbar. It must not be read before
     * setContentView, because it looks up the inflated content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The screen root may be wrapped in a container; bind to its first child when present.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val screenRoot = rootView.findViewById<ViewGroup?>(ResourceIds.contentGroup)?.getChildAt(0) ?: rootView
        FrameToolbarBinding.bind(screenRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditReviewLayouts.activityEditReview)
        setWhiteStatusBar()
        initToolbar()
        initFragment()
    }

    private fun initFragment() {
        // Skips when the container already holds a fragment, such as one restored after
        // recreation, so the restored fragment and its child pages are kept.
        if (supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) == null) {
            val fragment = EditReviewFragment.newInstance(request)
            // As primary navigation fragment, its child back stack is popped before the activity
            // handles the back press.
            supportFragmentManager.beginTransaction()
                .setPrimaryNavigationFragment(fragment)
                .replace(ViewIds.fragmentContainer, fragment)
                .commit()
        }
    }

    private fun initToolbar() {
        binding.toolbar.title = getString(Strings.editReviewTitle)
        setNavigationIcon(EditReviewScreens.navigationIcon)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    fun setNavigationIcon(iconResId: Int) {
        binding.toolbar.setNavigationIcon(iconResId)
    }

    private fun onNavigationClick(view: View) = onBackPressed()

    companion object {
        fun createIntent(context: Context, request: EditReviewRequest): Intent = Intent(context, EditReviewActivity::class.java).apply { putActivityRequest(request) }
    }
}
