// Stand-in for the ixrevan SNS SDK's host activity (missing from the vendored SDK, whose screens are fragments that an
// activity of the SDK hosts): a BaseActivity with no layout of its own that shows the SDK's screen fragments in its
// content, gives them the services of the launch it was started with (its session, "sns_extra_session"), shows that a
// screen is busy (showProgress) and closes when a screen asks it to or the SDK's work is done (PreviewHost).
package com.ixrevan.sns.core.presentation

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.common.PreviewHost

class SNSHostActivity : BaseActivity<SNSHostActivity.HostViewModel>(), PreviewHost {

    /** The host keeps no state of its own: its screens hold theirs. */
    class HostViewModel : ViewModel()

    private val hostViewModel: HostViewModel by viewModels()

    override fun getViewModel() = hostViewModel

    override fun getLayoutId(): Int = 0

    private val progress by lazy {
        ProgressBar(this).also {
            findViewById<ViewGroup>(android.R.id.content)
                .addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /** True while a screen is busy. */
    val isLoading: Boolean
        get() = progress.visibility == android.view.View.VISIBLE

    override fun showProgress(show: Boolean) {
        progress.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        progress.bringToFront()
    }

    override fun close() = finish()

    override fun complete() = finish()
}
