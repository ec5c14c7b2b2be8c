/*
 * Makes an AppCompat dialog whose window fills the screen. Any view passed to the two view-taking
 * setContentView overloads is placed inside a full-size FrameLayout, so layout params given with
 * the view are applied by that FrameLayout.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import app.features2.StringIds

class FullScreenDialog(context: Context) : AppCompatDialog(context, StringIds.fullScreenDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to match its parent in both directions once super.onCreate has set
        // the dialog up.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapContent(view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapContent(view, params))
    }

    /**
     * Without params, addView keeps the view's own layout params if it has any and otherwise uses
     * the FrameLayout defaults.
     */
    private fun wrapContent(view: View, params: ViewGroup.LayoutParams?): View {
        val parent = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        when (params) {
            null -> parent.addView(view)
            else -> parent.addView(view, params)
        }
        return parent
    }
}
