/*
 * Shows a screen whose activity hosts a single LorvaRaFragment for the request carried in its
 * intent. An image in the layout acts as a close control that finishes the activity.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCardImpl.R
import app.binding4.ImageFrameBinding
import coreui.R as CoreUiR

class LorvaRaActivity : BaseActivity() {

    companion object {
        fun createIntent(
            context: Context,
            request: LorvaRaRequest
        ): Intent {
            // The request is attached to the intent here and read back later by the lazy request
            // property when the fragment is created.
            return Intent(context, LorvaRaActivity::class.java).apply {
                putActivityRequest(request)
            }
        }

        private fun onCloseClicked(activity: LorvaRaActivity, view: View) {
            activity.finish()
        }
    }

    // The base layout may wrap the content in a container; bind its first child when present.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The root view is the first child of the system content frame; if no content_wrapper is
        // found, the root view itself is bound.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)
        val contentContainer = rootView
            .findViewById<ViewGroup>(CoreUiR.id.content_wrapper)
        val childView = contentContainer?.getChildAt(0)
        ImageFrameBinding.bind(childView ?: rootView)
    }

    private val request by lazyActivityRequest<LorvaRaRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbr_disabled_warning)
        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    LorvaRaFragment.newInstance(request)
                )
                .commit()
        }
        // This is the first access to binding, so it must come after setContentView, or the lazy
        // lookup finds no views.
        binding.imageView.setOnClickListener { view -> onCloseClicked(activity = this, view = view) }
    }

    override fun provideEnterAnimation(): Int = R.anim.activity_enter

    override fun provideExitAnimation(): Int = R.anim.activity_exit
}
