/*
 * Builds a help balloon as a PopupWindow tied to an anchor view, and leaves the inner content and
 * how it is filled to subclasses. show() first builds a padded outer FrameLayout holding an inner
 * FrameLayout with a background. The subclass inflates its content into that inner frame and binds
 * it, and the whole tree is measured against the activity's decor size. That tree is then wrapped
 * in a focusable window that closes on outside touches and is placed above or below the anchor.
 * Placement depends on the measured height, so building must finish before showing, and the stored
 * window is what dismissPopup() closes.
 */
package com.zalmefen.designSystem.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.zalmefen.utils.dpToPixels
import resources.Anim
import resources.Dimens
import resources.Spacing

abstract class BaseHelpBalloonPopup(
    private val context: Context,
) {
    /**
     * Set only by show(), so dismissPopup() does nothing before the first show.
     */
    private var popupWindow: PopupWindow? = null

    private var contentView: View? = null

    /**
     * Top band in pixels: a balloon whose top edge would reach into it is shown below the anchor
     * instead of above.
     */
    private val toolbarHeight by lazy { context.resources.getDimensionPixelSize(Dimens.toolbarHeight) }

    /**
     * Used when the balloon sits above the anchor, so the y offset is counted up from the bottom
     * edge; topGravity below counts down from the top edge.
     */
    private var bottomGravity = Gravity.BOTTOM or Gravity.RIGHT
    private var topGravity = Gravity.TOP or Gravity.RIGHT

    private fun createWindow(
        contentView: View,
        onDismissListener: DismissListener,
    ): PopupWindow {
        val window =
            PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // A non-null background lets the window close on outside touches, and it is transparent so
        // only the inner frame's background is visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.setOnDismissListener { onDismissListener.onDismiss() }
        return window
    }

    /**
     * Open so subclasses can change the horizontal insets from dimens; top and bottom padding are
     * fixed at 10 dp each, converted by dpToPixels.
     */
    protected open fun applyPadding(rootView: View) {
        rootView.setPadding(
            context.resources.getDimensionPixelSize(Dimens.balloonPaddingStart),
            context.dpToPixels(10),
            context.resources.getDimensionPixelSize(Dimens.balloonPaddingEnd),
            context.dpToPixels(10),
        )
    }

    private fun buildContentLayout(): View {
        val rootView =
            FrameLayout(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )

                // Padding goes on the outer frame, so the inner frame and its background are inset
                // from the window edges.
                applyPadding(this)

                val innerView =
                    FrameLayout(context).apply {
                        layoutParams =
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        setBackgroundResource(getBackgroundResource())
                    }
                addView(innerView)

                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The inner frame is passed as parent so the inflated layout params resolve
                // against it, while bindContent gets the outer frame, so its findViewById searches
                // the whole tree.
                contentView = createContentView(layoutInflater, innerView)
                innerView.addView(contentView)
                bindContent(this)
            }

        // AT_MOST with the decor size caps the measured size to the screen; showPopup reads
        // measuredHeight, so this measure must run first.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(getDecorWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(getDecorHeight(), View.MeasureSpec.AT_MOST),
        )

        return rootView
    }

    protected abstract fun createContentView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): View

    protected open fun getBackgroundResource(): Int = Spacing.balloonBackground

    protected abstract fun bindContent(contentView: View)

    private fun getLocationY(view: View): Int {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1]
    }

    /**
     * The cast throws ClassCastException for any context that is not an Activity, so this popup
     * needs an Activity context.
     */
    private fun getDecorHeight(): Int = (context as Activity).window.decorView.height

    private fun getDecorWidth(): Int = (context as Activity).window.decorView.width

    private fun showPopup(
        popupWindow: PopupWindow,
        anchorView: View,
    ) {
        val anchorLocationY = getLocationY(anchorView)
        val popupHeight = popupWindow.contentView.measuredHeight

        // Example with a 150 px toolbar and a 300 px balloon: an anchor at y 600 gives 300 > 150,
        // so above; an anchor at y 400 gives 100, so below.
        val isPopupAboveAnchor = anchorLocationY - popupHeight > toolbarHeight

        // Above: decor 2000, anchor at 600, paddingTop 20 gives 1380 from the bottom, so the
        // balloon's bottom edge lands at 620, inside the anchor's top padding. Below: the offset
        // is the anchor's bottom minus its bottom padding.
        val yOffset =
            if (isPopupAboveAnchor) {
                getDecorHeight() - anchorLocationY - anchorView.paddingTop
            } else {
                anchorLocationY + anchorView.measuredHeight - anchorView.paddingBottom
            }

        val gravity = if (isPopupAboveAnchor) bottomGravity else topGravity

        // Set before showAtLocation, because the animation style applies from the next show.
        popupWindow.animationStyle = Anim.balloonAnimation
        popupWindow.showAtLocation(anchorView, gravity, 0, yOffset)
    }

    /**
     * Closing the window also fires the listener passed to show().
     */
    protected fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * Each call builds a new layout and window; the previous window stays in the field only until
     * it is replaced here.
     */
    fun show(
        anchorView: View,
        onDismissListener: DismissListener,
    ) {
        val window =
            createWindow(
                contentView = buildContentLayout(),
                onDismissListener,
            )
        popupWindow = window
        showPopup(window, anchorView)
    }

    /**
     * Called by the window's dismiss listener, whether the balloon closes through an outside
     * touch, back, or dismissPopup().
     */
    interface DismissListener {
        fun onDismiss()
    }
}
