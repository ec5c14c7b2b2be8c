/*
 * A dialog that fills the whole window and lets its content draw behind the system bars. It also
 * wraps every content view in a match-parent FrameLayout, so any layout params passed in apply to
 * the view inside that frame.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.photoOnboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowCompat
import finishtask.ThemeIds

class FullScreenDialog(context: Context) : AppCompatDialog(context, ThemeIds.fullScreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, once the theme has set up the window; window is
        // null-checked because Dialog exposes it as nullable.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // With decor fitting turned off, the content must handle insets itself, which
        // PhotoOnboardingDialog does by padding its container with the bottom system-bar inset.
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapWithFrameLayout(view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapWithFrameLayout(view, params))
    }

    /**
     * With null params, addView gives the view its own or default params; otherwise the given
     * params are kept and apply inside the frame.
     */
    private fun wrapWithFrameLayout(view: View, params: ViewGroup.LayoutParams?): View {
        val container = FrameLayout(context)
        container.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        if (params == null) {
            container.addView(view)
        } else {
            container.addView(view, params)
        }

        return container
    }
}
