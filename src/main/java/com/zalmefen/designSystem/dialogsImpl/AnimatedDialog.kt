/*
 * Shows a full-screen AppCompatDialog that plays a window animation chosen by the caller and keeps
 * its content clear of the system bars and the on-screen keyboard. Both setContentView overloads
 * pass the caller's view through wrapWithPaddingLayout. That method nests the view in a
 * match-parent FrameLayout and attaches an insets listener to the caller's view itself, so the
 * padding is applied inside the wrapper. onCreate then sets the window's animation, turns off
 * dimming, applies the rounded background drawable and stretches the window to match its parent in
 * both directions.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The theme comes from a companion function because superclass constructor arguments cannot use
 * instance members.
 */
internal class AnimatedDialog(
    context: Context,
    @StyleRes private val windowAnimRes: Int
) : AppCompatDialog(context, dialogTheme()) {

    init {
        // This runs in init so that it comes before any content is set, which is when window
        // features must be requested.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun View.wrapWithPaddingLayout(params: ViewGroup.LayoutParams?): View {
        val outerLayout = FrameLayout(this@AnimatedDialog.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Without params, the view is added with default layout parameters for the
            // FrameLayout.
            if (params == null) {
                addView(this@wrapWithPaddingLayout)
            } else {
                addView(this@wrapWithPaddingLayout, params)
            }
        }

        // Pads the content by the system bars and the keyboard
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The larger of the system bar and keyboard inset is used per side, e.g. bottom max(48, 348) = 348 px.
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(
                maxOf(systemBars.left, ime.left),
                maxOf(systemBars.top, ime.top),
                maxOf(systemBars.right, ime.right),
                maxOf(systemBars.bottom, ime.bottom)
            )
            // The insets are returned unconsumed, so the padded view's children still receive
            // them.
            insets
        }

        return outerLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setWindowAnimations(windowAnimRes)
            // Don't dim the content behind the dialog
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view.wrapWithPaddingLayout(null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view.wrapWithPaddingLayout(params))
    }

    companion object {
        private fun dialogTheme(): Int {
            return R.style.AnimatedDialogTheme
        }
    }
}
