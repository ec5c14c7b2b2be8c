/*
 * Shows subclass content in a full-width PopupWindow placed just above or just below an anchor
 * view. show builds a view tree (an outer padded FrameLayout, an inner FrameLayout carrying the
 * background drawable, and the subclass's inflated content), then calls bindContent and measures
 * the tree against the host activity's decor size. It then wraps the tree in a focusable,
 * outside-touchable window and positions it. The context must be an Activity, since window size is
 * read through that cast. Subclasses supply inflateContent and bindContent and may override the
 * background and padding; dismiss closes the most recently shown window.
 */
package app.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.zalmefen.utils.ResourceUtils
import res.DimenRes
import res.DrawableRes
import res.TextAppearanceRes

/**
 * Simple popup anchored to a view.
 */
abstract class AnchoredPopup(private val context: Context) {


	interface OnDismissListener {
		fun onDismiss()
	}

	/**
	 * With BOTTOM gravity, the y passed to showAtLocation is measured up from the window's bottom
	 * edge, which is how showPopup places the popup above the anchor.
	 */
	private val gravityAbove: Int = Gravity.BOTTOM or Gravity.RIGHT
	private val gravityBelow: Int = Gravity.TOP or Gravity.RIGHT

	private var popupWindow: PopupWindow? = null
	private var contentView: View? = null
	/**
	 * Read from resources on first use only; it is the room that must remain above the popup
	 * before showPopup picks the upper placement.
	 */
	private val arrowHeight: Int by lazy { resolveArrowHeight(context) }

	/**
	 * Each call builds a fresh view tree and window and replaces popupWindow, so dismiss reaches
	 * only the latest one.
	 */
	fun show(anchor: View, dismissListener: OnDismissListener) {
		val root = createContentView()
		val window = createWindow(root, dismissListener)
		popupWindow = window
		showPopup(window, anchor)
	}

	protected fun dismiss() {
		popupWindow?.dismiss()
	}

	private fun createContentView(): View {
		val root = FrameLayout(context).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			applyPadding(this)
		}

		val backgroundLayout = FrameLayout(context).apply {
			layoutParams = ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			setBackgroundResource(getLayoutBackgroundResource())
		}
		root.addView(backgroundLayout)

		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// Subclasses must inflate without attaching (as LinkTextBalloon does with attachToRoot
		// false), because the next line adds the view to backgroundLayout itself, and adding a
		// view that already has a parent throws.
		val content = inflateContent(inflater, backgroundLayout).also { contentView = it }
		backgroundLayout.addView(content)
		// Binding receives the outer root, so subclasses look up their views by id from there.
		bindContent(root)
		// Measured now, before any window exists, so showPopup can read measuredHeight to choose
		// above or below.
		root.measure(
			View.MeasureSpec.makeMeasureSpec(windowWidth, View.MeasureSpec.AT_MOST),
			View.MeasureSpec.makeMeasureSpec(windowHeight, View.MeasureSpec.AT_MOST)
		)
		return root
	}

	private fun createWindow(root: View, dismissListener: OnDismissListener): PopupWindow {
		val window = PopupWindow(
			root,
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		// A transparent drawable gives the window a background without painting anything, so only
		// the inner background resource shows.
		window.setBackgroundDrawable(ColorDrawable(0x0))
		window.isOutsideTouchable = true
		window.isFocusable = true
		window.setOnDismissListener { notifyDismiss(dismissListener) }
		return window
	}

	private fun showPopup(window: PopupWindow, anchor: View) {
		val yPosition = yPosition(anchor)

		val y: Int
		val gravity: Int
		// Show above the anchor when there is enough room, otherwise below it.
		if (yPosition - window.contentView.measuredHeight > arrowHeight) {
			gravity = gravityAbove
			// Example: decor height 1920, anchor top 800 and anchor paddingTop 8 give y = 1112
			// from the bottom, so the popup's bottom edge sits at 808, the anchor's top content
			// edge.
			y = windowHeight - yPosition - anchor.paddingTop
		} else {
			gravity = gravityBelow
			// Example: with anchor top 100 and popup height 300, 100 - 300 is not above
			// arrowHeight, so the popup goes below; with anchor measured height 48 and
			// paddingBottom 8, y = 140 from the top.
			y = yPosition + anchor.measuredHeight - anchor.paddingBottom
		}

		window.animationStyle = TextAppearanceRes.PopupWithArrow
		// With RIGHT gravity and a full-width window, x is an offset from the right edge and stays
		// zero.
		val x = 0
		window.showAtLocation(anchor, gravity, x, y)
	}

	protected abstract fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View

	protected abstract fun bindContent(root: View)

	protected open fun getLayoutBackgroundResource(): Int {
		return DrawableRes.popup_background
	}

	protected open fun applyPadding(root: View) {
		val resources = context.resources
		val paddingLeft = resources.getDimensionPixelSize(DimenRes.popup_padding_left)
		// Top and bottom padding are fixed at 10dp, while left and right come from dimension
		// resources.
		val paddingTop = ResourceUtils.dpToPixels(context, 10)
		val paddingRight = resources.getDimensionPixelSize(DimenRes.popup_padding_right)
		val paddingBottom = ResourceUtils.dpToPixels(context, 10)
		root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
	}

	private val windowHeight: Int
		get() {
			// Throws ClassCastException unless the context is an Activity; before the decor view
			// is laid out, this size is 0.
			val window = (context as Activity).window
			return window.decorView.height
		}

	private val windowWidth: Int
		get() {
			val window = (context as Activity).window
			return window.decorView.width
		}

	private fun notifyDismiss(dismissListener: OnDismissListener) {
		dismissListener.onDismiss()
	}

	private fun yPosition(anchor: View): Int {
		val locations = IntArray(2)
		anchor.getLocationInWindow(locations)
		return locations[1]
	}

	private fun resolveArrowHeight(context: Context): Int {
		return context.resources.getDimensionPixelSize(DimenRes.arrow_height)
	}

}
