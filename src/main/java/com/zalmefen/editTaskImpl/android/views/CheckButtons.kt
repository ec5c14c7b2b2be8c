/*
 * Shows a horizontally scrollable row of toggle buttons, one per item, and reports which item ids
 * are checked. setItems inflates a button for each item into an inner KeepBoundsLayout and keeps
 * them in buttons, and selectedItemIds reads and writes checked state across that list. Each click
 * sends the full list of checked ids to onSelectedItemsChangeListener, and the container's
 * inBoundsCallback is passed on to this view's inBoundsCallback. When the container's childrenFit
 * reports true, onMeasure sizes the view to the container instead of using the scroll view's own
 * measuring.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.setLeftPadding
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setTopDrawable
import app.registration4.DimenRes
import app.registration4.EditTaskLayouts

class CheckButtons(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    /**
     * Both callbacks default to no-op functions, so they can be invoked without null checks.
     */
    var onSelectedItemsChangeListener: ((List<Int>) -> Unit) = ::ignoreSelection
    var inBoundsCallback: ((Boolean) -> Unit) = ::ignoreInBounds

    private val buttonsContainer = KeepBoundsLayout(context)
    private var items: List<ButtonWithItem.Item> = emptyList()
    private val buttons = ArrayList<ButtonWithItem>()
    private val firstDimen = context.resources.getDimensionPixelSize(DimenRes.firstDimen)
    private val secondDimen = context.resources.getDimensionPixelSize(DimenRes.secondDimen)
    /**
     * Half of this 8dp gap goes on each side of every button, so neighbouring buttons end up 8dp
     * apart.
     */
    private val itemSpacing = ResourceUtils.dpToPixels(context, 8)

    val inBounds: Boolean
        get() = buttonsContainer.childrenFit(width, height)

    var selectedItemIds: List<Int>
        get() = buttons.filter { it.isChecked && it.item != null }.map { it.item!!.id }
        set(value) {
            // Buttons whose item id is in value are checked and all others are unchecked,
            // including buttons with no item. Setting this property does not call
            // onSelectedItemsChangeListener.
            buttons.forEach {
                it.isChecked = value.contains(it.item?.id)
            }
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
            setItems((0..3).map { ButtonWithItem.Item(it, "Вариант $it") })
        }

        buttonsContainer.inBoundsCallback = {
            notifyInBoundsChanged(it)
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
        // Inflating with attachToRoot false gives the button layout params from buttonsContainer
        // without adding it yet. setItems adds the button after adjusting its margins.
        return (inflater.inflate(EditTaskLayouts.buttonItem, buttonsContainer, false) as ButtonWithItem).apply {
            setOnClickListener { onButtonClick(it) }
            this.item = item
            // Only buttons with an icon get the drawable on top and a 108dp maximum width.
            item.icon?.let {
                setTopDrawable(it)
                maxWidth = ResourceUtils.dpToPixels(this@CheckButtons.context, 108)
            }
        }
    }

    private fun onButtonClick(view: View) {
        // The listener receives every checked id, read after the click, not only the id of the
        // clicked button.
        onSelectedItemsChangeListener(selectedItemIds)
    }

    private fun ignoreInBounds(value: Boolean) {
    }

    private fun ignoreSelection(list: List<Int>) {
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

        // Otherwise the scroll view measures normally, so the row can be wider than the view and
        // scroll.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setItems(items: List<ButtonWithItem.Item>?) {

        // An equal list leaves the existing buttons and their checked state untouched. A null
        // argument is stored as an empty list, which removes all buttons.
        if (this.items != items) {

            this.items = items ?: emptyList()

            if (buttonsContainer.childCount != 0) {
                buttonsContainer.removeAllViews()
                buttons.clear()
            }

            val inflater = LayoutInflater.from(context)
            // The padding minus half the spacing, plus the button's half-spacing margin, keeps the
            // outer gap at the full dimension. For example, with itemSpacing 8px and firstDimen
            // 16px, the padding is 12px and the first button starts 12 + 4 = 16px in.
            buttonsContainer.setLeftPadding(firstDimen - itemSpacing / 2)
            buttonsContainer.setRightPadding(secondDimen - itemSpacing / 2)

            this.items.forEach { i ->

                val button = createButton(inflater, i)
                (button.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->

                    lp.leftMargin = itemSpacing / 2
                    lp.rightMargin = itemSpacing / 2
                    button.layoutParams = lp
                }

                buttonsContainer.addView(button)
                buttons.add(button)
            }
        }
    }
}
