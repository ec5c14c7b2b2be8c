/*
 * A bottom-sheet style dialog whose window fills the screen and whose content sits at the bottom
 * of a full-size backdrop frame. A tap on the backdrop cancels the dialog only when it is
 * cancelable, showing, and close-on-touch-outside is on. That last flag is read once from the
 * theme's windowCloseOnTouchOutside attribute, unless setCanceledOnTouchOutside has already set
 * it. Both setContentView overloads route through the backdrop wrapper, so any content gets the
 * same layout and outside-tap handling. A theme id of 0 is replaced by the context's
 * bottomSheetDialogTheme, or by a fixed fallback style.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog

internal open class DesignDialog(
    context: Context,
    theme: Int,
) : AppCompatDialog(context, resolveTheme(context, theme)) {
    /**
     * Private copy of the cancelable state, kept in step by setCancelable and
     * setCanceledOnTouchOutside, because outside-tap handling needs to read it.
     */
    private var cancelable: Boolean
    private var closeOnTouchOutside: Boolean
    /**
     * Once true, readCloseOnTouchOutside stops consulting the theme, so an explicit
     * setCanceledOnTouchOutside value is never overwritten later.
     */
    private var closeOnTouchOutsideLoaded = false

    init {
        delegate.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelable = true
        closeOnTouchOutside = true
    }

    /**
     * Reads the theme attribute only on first use and falls back to true when it is absent. The
     * typed array is recycled right after the read.
     */
    private fun readCloseOnTouchOutside(): Boolean {
        if (!closeOnTouchOutsideLoaded) {
            val attributes = intArrayOf(android.R.attr.windowCloseOnTouchOutside)
            closeOnTouchOutside =
                context.obtainStyledAttributes(attributes).run {
                    getBoolean(0, true).also { recycle() }
                }
            closeOnTouchOutsideLoaded = true
        }
        return closeOnTouchOutside
    }

    private fun wrapWithBackdrop(
        view: View,
        params: ViewGroup.LayoutParams?,
    ): View {
        val backdropFrame = FrameLayout(context)
        val foreground = FrameLayout(context)
        backdropFrame.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        foreground.layoutParams =
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
            }
        // Giving the foreground a click listener makes it clickable, so taps on the sheet are
        // consumed there and never reach the backdrop's dismiss handler.
        foreground.setOnClickListener(::ignoreClick)
        backdropFrame.addView(foreground)
        if (params == null) {
            foreground.addView(view)
        } else {
            foreground.addView(view, params)
        }
        // Only taps that land on the backdrop area outside the foreground reach this listener.
        backdropFrame.setOnClickListener { dismissOnOutsideClick(this, it) }
        return backdropFrame
    }

    private fun ignoreClick(view: View) = Unit

    private fun dismissOnOutsideClick(
        dialog: DesignDialog,
        view: View,
    ) =
        dialog.run {
            // All three conditions must hold. For example, after setCancelable(false), a backdrop
            // tap does nothing even if the theme allows closing on outside touch.
            if (cancelable && isShowing && readCloseOnTouchOutside()) {
                cancel()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A full-screen window is what lets the backdrop cover the area around the sheet and
            // receive outside taps.
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        if (cancelable != flag) {
            cancelable = flag
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Turning on outside-tap cancel also forces cancelable to true; otherwise the check in
        // dismissOnOutsideClick could never pass.
        if (cancel && !cancelable) {
            cancelable = true
        }
        closeOnTouchOutside = cancel
        closeOnTouchOutsideLoaded = true
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapWithBackdrop(view, null))
    }

    override fun setContentView(
        view: View,
        params: ViewGroup.LayoutParams?,
    ) {
        super.setContentView(wrapWithBackdrop(view, params))
    }

    companion object {

        /**
         * Lives in the companion because it runs as a superclass constructor argument, before any
         * instance exists. For example, themeId 0 resolves to the attribute's resource when the
         * theme defines bottomSheetDialogTheme, or to Theme_Design_BottomSheetDialog when it does
         * not; any other id, such as 42, passes through unchanged.
         */
        private fun resolveTheme(
            context: Context,
            themeId: Int,
        ): Int =
            when (themeId) {
                0 ->
                    TypedValue().let {
                        if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, it, true)) {
                            it.resourceId
                        } else {
                            R.style.Theme_Design_BottomSheetDialog
                        }
                    }
                else -> themeId
            }
    }
}
