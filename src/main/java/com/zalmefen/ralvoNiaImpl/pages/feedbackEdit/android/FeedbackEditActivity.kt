/*
 * Hosts the review-editing screen. It reads a FeedbackEditRequest from the launching intent, sets
 * up the toolbar and the bar colors, and places a FeedbackEditFragment built from that request
 * into its container. Callers start it through createIntent, which stores the request under the
 * same extra key that the request property reads back. The fragment later adds its close button to
 * the toolbar through getToolbar, so the binding has to find the toolbar inside this activity's
 * content view.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.designSystem.view.CentringToolbar
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.utils.lazyNone
import appResources.ResourceIds
import ralvoNiaResources.Animations
import ralvoNiaResources.Colors
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.Strings
import ralvoNiaResources.ViewIds
import screen.binding.LinearToolbarBinding
import kotlin.LazyThreadSafetyMode

class FeedbackEditActivity  : BaseActivity() {

    // Binds the screen layout, which may be wrapped into a content container
    private val binding: LinearToolbarBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Takes the first child of the content frame as the layout root. If that root holds a view
        // with the content-group id, the binding is made on that group's first child; otherwise it
        // is made on the root itself. It must be read only after setContentView, because the
        // content frame has no child before then.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val container = root.findViewById<ViewGroup?>(ResourceIds.contentGroup)
        LinearToolbarBinding.bind(container?.getChildAt(0) ?: root)
    }

    private val request: FeedbackEditRequest? by lazyNone {
        // From API 33 the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so a missing or mismatched extra yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(REQUEST, FeedbackEditRequest::class.java)
        else intent.getSerializableExtra(REQUEST) as? FeedbackEditRequest
    }

    fun getToolbar(): CentringToolbar = binding.toolbar

    override fun provideEnterAnimation(): Int = Animations.slide_up

    override fun provideExitAnimation(): Int = Animations.fade_out

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditReviewLayouts.a_edit_review)
        changeStatusBarColor(ContextCompat.getColor(this, Colors.media_eyes_very_light_gray), true)
        changeNavigationBarColor(ContextCompat.getColor(this, Colors.white), true)

        binding.toolbar.navigationIcon
        binding.toolbar.title = getString(Strings.reviews_android_edit_review_screen_title)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one. The intent must carry a request, or the !! throws.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.feedback_edit_fragment_container, FeedbackEditFragment.newInstance(request!!))
                .commit()
        }
    }

    companion object {

        private const val REQUEST = "REQUEST"

        fun createIntent(context: Context, request: FeedbackEditRequest): Intent {
            return Intent(context, FeedbackEditActivity::class.java)
                .putExtra(REQUEST, request)
        }
    }
}
