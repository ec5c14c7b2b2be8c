/*
 * Wraps an inner ExpandableView in a vertical layout together with a toggle button that expands
 * and collapses it. Construction inflates the layout, reads the XML attributes, binds one of two
 * toggle buttons and passes the collapsed line count to the inner view as minLines. Setting text
 * defers the toggle's visibility check to a posted task. Each toggle click flips the expanded
 * state, swaps the label, notifies the listener and adjusts the toggle's top margin.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setVisible
import resources.LayoutRes
import resources.StyleableRes
import resources.ViewIdRes

class ExpandableTextView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(
    context,
    attrs,
) {

    companion object

    private lateinit var expandableView: ExpandableView
    private lateinit var toggleView: TextView
    /**
     * The default of 5 matches the default used when reading the collapsedLines attribute.
     */
    private var collapsedLines = 5

    private val expandedMarginLazy: Lazy<Int> = lazy(
        initializer = ::computeExpandedMargin
    )

    private val collapsedMarginLazy: Lazy<Int> = lazy(
        initializer = ::computeCollapsedMargin
    )

    /**
     * 16dp above the toggle while expanded, 8dp while collapsed; both are computed on the first
     * click.
     */
    private val expandedMargin get() = expandedMarginLazy.value
    private val collapsedMargin get() = collapsedMarginLazy.value

    private var buttonStyle = TypeButton.LEFT

    var onExpandStateChangeListener: () -> Unit = ::defaultExpandAction

    private var collapseLabel = ""
    private var expandLabel = ""

    var text: String
        get() = expandableView.text
        set(value) {
            expandableView.text = value
            // The line count is only known after the next layout pass
            expandableView.post {
                updateToggleVisibility()
            }
        }

    private fun computeExpandedMargin(): Int = context.dpToPixels(16)

    private fun computeCollapsedMargin(): Int = context.dpToPixels(8)

    init {
        initView(attrs)
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableRes.ExpandableTextView,
            0,
            0
        )

        try {
            collapsedLines = array.getInt(
                StyleableRes.ExpandableTextView_collapsedLines,
                5
            )
            collapseLabel = array.getString(StyleableRes.ExpandableTextView_collapseLabel).orEmpty()
            expandLabel = array.getString(StyleableRes.ExpandableTextView_expandLabel).orEmpty()
            // A buttonType of 0 selects CENTER; any other value, including the default of 1 when
            // the attribute is missing, selects LEFT.
            buttonStyle = if (array.getInt(StyleableRes.ExpandableTextView_buttonType, 1) == 0) {
                TypeButton.CENTER
            } else {
                TypeButton.LEFT
            }
        } finally {
            array.recycle()
        }
    }

    private fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        orientation = VERTICAL

        inflater.inflate(
            LayoutRes.expandableTextView,
            this
        )

        findViewById<ExpandableView>(ViewIdRes.expandableView).also { view ->
            expandableView = view
        }
    }

    /**
     * Inflation comes first because every later step looks up views, and readAttributes must
     * precede bindToggleButton, which needs buttonStyle and collapseLabel.
     */
    private fun initView(attrs: AttributeSet?) {
        inflateLayout()

        readAttributes(attrs)

        bindToggleButton()

        expandableView.minLines = collapsedLines
    }

    private fun bindToggleButton() {
        // Only the selected button is made visible and wired up; the other keeps whatever
        // visibility the layout gives it.
        val viewId = when (buttonStyle) {
            TypeButton.CENTER -> ViewIdRes.centerToggleButton
            TypeButton.LEFT -> ViewIdRes.leftToggleButton
        }

        toggleView = findViewById<TextView>(viewId).apply {
            setVisible(true)
            setOnClickListener { onToggleClick() }
            // The toggle starts with collapseLabel, and onToggleClick later shows expandLabel
            // after expanding and collapseLabel after collapsing.
            text = collapseLabel
        }
    }

    private fun updateToggleVisibility() {
        // Shown only when the text has strictly more lines than collapsedLines: with the default
        // of 5, five lines hide the toggle and six show it.
        toggleView.setVisible(expandableView.linesCount > collapsedLines)
    }

    private fun onToggleClick() {
        // The label is chosen from the state before the flip on the next line.
        toggleView.text = if (expandableView.isExpanded()) {
            collapseLabel
        } else {
            expandLabel
        }

        expandableView.setExpanded(!expandableView.isExpanded())
        onExpandStateChangeListener()

        val layoutParams = toggleView.layoutParams as ViewGroup.MarginLayoutParams
        // isExpanded is read again after setExpanded, so the margin follows the state just set.
        layoutParams.topMargin = if (expandableView.isExpanded()) {
            expandedMargin
        } else {
            collapsedMargin
        }

        // Reassigning the same params object makes the view apply the new margin.
        toggleView.layoutParams = layoutParams
    }

    enum class TypeButton {
        LEFT,
        CENTER,
    }

    private fun defaultExpandAction() {}
}
