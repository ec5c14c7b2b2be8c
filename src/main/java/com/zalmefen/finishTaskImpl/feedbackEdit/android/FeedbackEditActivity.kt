/*
 * Hosts the feedback-edit screen in a toolbar layout and shares that toolbar with
 * FeedbackEditFragment. The request travels in the intent built by createIntent. readRequest reads
 * it lazily and hands it to the fragment the first time the activity is created. The toolbar's
 * back arrow goes through the back-press dispatcher.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.designSystem.view.CentringToolbar
import com.zalmefen.finishTaskImpl.R
import app.binding5.ToolbarLayoutBinding
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.utils.lazyNone
import core.R as CoreR

internal class FeedbackEditActivity : BaseActivity() {

    /**
     * This is read on first access in onCreate. It is null if the extra is missing or has another
     * type.
     */
    private val request by lazyNone { readRequest() }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Разметка экрана лежит либо прямо в content, либо внутри контейнера базовой активности
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // This falls back to the root view when the container id is absent or has no child, so
        // both layout shapes bind.
        val contentView = rootView.findViewById<ViewGroup>(CoreR.id.container)?.getChildAt(0)
        ToolbarLayoutBinding.bind(contentView ?: rootView)
    }
    /**
     * The fragment inflates its submit menu into this toolbar. It is valid only after
     * setContentView.
     */
    val toolbar: CentringToolbar get() = binding.toolbar

    override fun provideEnterAnimation(): Int = R.anim.anim_slide_in_right_to_left
    override fun provideExitAnimation(): Int = R.anim.anim_static

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)

        changeStatusBarColor(ContextCompat.getColor(this, R.color.white), true)
        changeNavigationBarColor(ContextCompat.getColor(this, R.color.light_blue), true)
        binding.toolbar.apply {
            navigationIcon
            title = getString(R.string.complaint)
            setNavigationOnClickListener(::onNavigationClicked)
        }

        // After recreation the fragment manager restores the existing fragment, so it is not
        // replaced again. request!! throws here if the intent has no request.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.host_fragment, FeedbackEditFragment.instance(request!!))
            }
        }
    }

    private fun onNavigationClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * On API 33 and above the typed overload is used. Older versions use a safe cast, which gives
     * null on a type mismatch.
     */
    private fun readRequest(): FeedbackEditRequest? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("REQUEST", FeedbackEditRequest::class.java)
        } else {
            intent.getSerializableExtra("REQUEST") as? FeedbackEditRequest
        }

    companion object Launcher {

        /**
         * The "REQUEST" key must match the key that readRequest looks up.
         */
        fun createIntent(context: Context, request: FeedbackEditRequest): Intent =
            Intent(context, FeedbackEditActivity::class.java).apply {
                putExtra("REQUEST", request)
            }
    }
}
