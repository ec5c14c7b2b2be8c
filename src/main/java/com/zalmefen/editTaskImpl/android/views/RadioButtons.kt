/*
 * Shows a horizontally scrollable row of buttons in which at most one is checked, and reports the
 * chosen item id. setViews inflates one button per item into an inner KeepBoundsLayout and gives
 * the first, middle and last buttons different backgrounds. A click goes through itemClickListener
 * to onItemSelected, which checks that button, unchecks the rest and then calls
 * selectedChangeListener. selectedItemId returns -1 when no button is checked. onDraw draws 1dp
 * vertical dividers between buttons, and onMeasure sizes the view to its content when the
 * container's childrenFit reports true.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.utils.setLeftPadding
import com.zalmefen.utils.setRightPadding
import res.ColorIds
import app.registration4.DimenRes
import app.registration4.DrawableRes
import app.registration4.EditTaskLayouts

class RadioButtons(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    var selectedChangeListener: ((Int) -> Unit) = ::ignoreSelection
    var inBoundsCallback: ((Boolean) -> Unit) = ::ignoreInBounds

    private val buttonsContainer = KeepBoundsLayout(context)
    private var items: List<ButtonWithItem.Item> = emptyList()
    /**
     * Clicks are routed through this function reference to onItemSelected.
     */
    private val itemClickListener: ((ButtonWithItem.Item) -> Unit) = ::onItemSelected
    private val buttons = ArrayList<ButtonWithItem>()
    private val firstDimen = context.resources.getDimensionPixelSize(DimenRes.firstDimen)
    private val secondDimen = context.resources.getDimensionPixelSize(DimenRes.secondDimen)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerColor = ContextCompat.getColor(context, ColorIds.divider)

    val inBounds: Boolean
        get() = buttonsContainer.childrenFit(width, height)

    var selectedItemId: Int
        get() {
            // -1 means no button is checked. If several are checked, the first one in row order
            // wins.
            return buttons.firstOrNull { it.isChecked }?.item?.id ?: -1
        }
        set(value) {
            setCheckedItemId(value)
            // Redraws so that onDraw can add or drop the middle divider, which depends on the
            // selection.
            invalidate()
        }

    init {

        with(buttonsContainer) {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        addView(buttonsContainer)
        isHorizontalScrollBarEnabled = false

        buttonsContainer.isBaselineAligned = false

        // Gives the layout editor preview four sample buttons.
        if (isInEditMode) {
            setViews((0..3).map { ButtonWithItem.Item(it, "Вариант $it") })
        }

        buttonsContainer.inBoundsCallback = {
            notifyInBoundsChanged(it)
        }

        with(dividerPaint) {
            color = dividerColor
            // One dp converted to pixels, for example 3px at density 3.
            strokeWidth = context.resources.displayMetrics.density * 1
        }

        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun notifyInBoundsChanged(value: Boolean) {
        inBoundsCallback(value)
    }

    private fun createButton(
        inflater: LayoutInflater,
        item: ButtonWithItem.Item
    ): ButtonWithItem {
        return (inflater.inflate(EditTaskLayouts.radioButton, buttonsContainer, false) as ButtonWithItem).apply {
            setOnClickListener { onButtonClick(item, it) }
            this.item = item
        }
    }

    private fun onButtonClick(item: ButtonWithItem.Item, view: View) {
        itemClickListener(item)
    }

    private fun ignoreInBounds(value: Boolean) {
    }

    private fun ignoreSelection(value: Int) {
    }

    private fun onItemSelected(item: ButtonWithItem.Item) {
        selectedItemId = item.id
        // The listener is called even when the clicked item was already selected.
        selectedChangeListener.invoke(item.id)
    }

    private fun setCheckedItemId(itemId: Int) {
        buttons.forEach {
             it.isChecked = it.item?.id == itemId
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With exactly two buttons, the divider sits at the view's horizontal middle and is drawn
        // only while nothing is selected. A single button gets no divider.
        if (buttons.size == 2 && selectedItemId == -1) {

            val w = width.toFloat() / 2
            canvas.drawLine(w, paddingTop.toFloat(), w, (height - paddingBottom).toFloat(), dividerPaint)
        }

        // For three or more buttons, a line goes at each button's right edge except the last, so
        // four buttons give three lines.
        if (buttons.size > 2) {

            val top = paddingTop.toFloat()
            val bottom = (height - paddingBottom).toFloat()

            buttons.forEachIndexed { index, button ->
                //Нарисуем разделитель с правой стороны кнопки, кроме последней
                if (index < buttons.size - 1) {
                    val right = button.right.toFloat()
                    canvas.drawLine(right, top, right, bottom, dividerPaint)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (childCount >= 1) {

            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)

            if (buttonsContainer.childrenFit(width, height)) {
                // Если все кнопки помещаются, размер берётся по содержимому контейнера
                val child = getChildAt(0)
                child.measure(widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(child.measuredWidth, child.measuredHeight + paddingTop + paddingBottom)
                return
            }
        }

        // Otherwise the scroll view measures normally, so the row can scroll.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setViews(items: List<ButtonWithItem.Item>?) {

        // Unlike CheckButtons.setItems, there is no equality check here: every call rebuilds the
        // buttons, so any existing selection is lost.
        this.items = items ?: emptyList()

        if (buttonsContainer.childCount != 0) {
            buttonsContainer.removeAllViews()
            buttons.clear()
        }

        val inflater = LayoutInflater.from(context)
        // The full dimensions are used as padding, because these buttons get no extra margins.
        buttonsContainer.setLeftPadding(firstDimen)
        buttonsContainer.setRightPadding(secondDimen)

        this.items.forEachIndexed { index, i ->

            val button = createButton(inflater, i)
            buttonsContainer.addView(button)
            buttons.add(button)

            // A single item gets only the first background, since index 0 is tested first. Two
            // items get the first and last backgrounds.
            if (index == 0) {
                button.setBackgroundResource(DrawableRes.firstItem)
            } else if (index == this.items.size - 1) {
                button.setBackgroundResource(DrawableRes.lastItem)
            } else {
                button.setBackgroundResource(DrawableRes.middleItem)
            }
        }
    }
}
