/*
 * Shows subclass content as a wrap-content drop-down under an anchor, shifting it up when it would
 * run past the bottom of the display. show inflates the layout, measures it against the activity's
 * decor size and calls bindContent. It then opens a focusable, outside-touchable PopupWindow
 * through showAsDropDown with the offset from computeYOffset. When the window closes, the
 * companion helper calls onDismissed, which subclasses may override. The context must be an
 * Activity, since the measuring size is read through that cast.
 */
package app.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zalmefen.utils.getScreenY

/**
 * Base Popup with DropDown logic
 */
abstract class DropDownPopup constructor(protected val context: Context, protected val anchor: View) {

	protected var popupWindow: PopupWindow? = null
	protected var contentView: View? = null


	protected abstract fun getLayoutResource(): Int

	protected abstract fun bindContent(contentView: View)

	fun show() {
		contentView = inflateContentView()
		bindContent(contentView!!)
		val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		popupWindow = popup
		popup.setBackgroundDrawable(ColorDrawable(0x0))
		popup.isOutsideTouchable = true
		popup.isFocusable = true
		val y = computeYOffset()
		popup.showAsDropDown(anchor, 0, y)
		popup.setOnDismissListener {
			notifyDismissed(this@DropDownPopup)
		}
	}


	/**
	 * When the popup window dismissed
	 */
	protected open fun onDismissed() {
	}

	protected open fun computeYOffset(): Int {
		val bottomOffset = measureBottomOffset(anchor) + contentView!!.measuredHeight
		val height = context.resources.displayMetrics.heightPixels
		// Example: display 1920, anchor screen y 1700, anchor height 100 and content 300 give a
		// bottom of 2100, so the offset is 1920 - 2100 = -180, minus half the anchor height,
		// giving -230.
		return (if (bottomOffset > height) height - bottomOffset else 0) - anchor.height / 2
	}

	private fun inflateContentView(): View {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// Inflating with a null parent means the layout root's own layout params are not applied.
		val view = inflater.inflate(getLayoutResource(), null)
		val width = screenWidth
		val height = screenHeight
		view.measure(
				View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
		return view

	}

	private fun measureBottomOffset(view: View): Int {
		val location = view.getScreenY()
		return location + view.measuredHeight
	}

	private val screenHeight: Int
		get() {
			val window = (context as Activity).window
			return window.decorView.height
		}

	private val screenWidth: Int
		get() {
			val window = (context as Activity).window
			return window.decorView.width
		}

	companion object {

		private fun notifyDismissed(popup: DropDownPopup) {
			popup.onDismissed()
		}
	}
}
