package progress

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zalmefen.legacy.ProgressType

/**
 * Shows a progress indicator over the activity's content for a progress type, and removes it for
 * null. The splash type hides the content behind an opaque background; the others leave it
 * visible.
 */
class ProgressController(private val activity: Activity) {

    private var overlay: FrameLayout? = null

    fun update(progressType: ProgressType?) {
        if (progressType == null) {
            overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
            overlay = null
            return
        }
        val view = overlay ?: FrameLayout(activity).apply {
            isClickable = true
            addView(
                ProgressBar(activity),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            activity.findViewById<ViewGroup>(android.R.id.content).addView(
                this,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        view.setBackgroundColor(if (progressType == ProgressType.PROGRESS_SPLASH) Color.WHITE else Color.TRANSPARENT)
        overlay = view
    }
}
