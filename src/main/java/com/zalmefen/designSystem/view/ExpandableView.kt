/*
 * Shows text clipped to minLines lines while collapsed and at full length when expanded, alongside
 * a gradient view. The layout is inflated during init, so textView and gradientView are set before
 * any setter or measure pass uses them. The collapsed height is measured once and cached in
 * textHeight. Setting new text or collapsing clears that cache, so the next onMeasure recomputes
 * it. Expanding lifts the line limit and shifts the gradient down by its own height, and
 * collapsing shifts it back.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalmefen.utils.setVisible
import ew.DimenRes
import ew.LayoutRes
import ew.ViewIdRes

class ExpandableView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    companion object {

        const val GRADIENT_HEIGHT = 8

        private fun ExpandableView.updateGradientVisibility() {
            // The gradient shows only when the text overflows the limit: with minLines 5, eight
            // lines show it and five lines hide it.
            gradientView.setVisible(textView.lineCount > minLines)
        }

        private fun ExpandableView.computeGradientHeight(): Int {
            return context.resources.getDimensionPixelSize(
                DimenRes.gradientHeight
            )
        }

        private fun ExpandableView.captureTextHeight() {
            textHeight = textView.height
        }

    }

    private lateinit var textView: TextView

    private lateinit var gradientView: View

    /**
     * The dimension is read from resources on first access, which is the first onMeasure pass.
     */
    private val gradientHeightProvider = lazy { computeGradientHeight() }

    private var expanded: Boolean = false

    var text: String = ""
        get() = textView.text.toString()
        set(value) {
            if (value != field) {
                field = value

                textView.text = value
                // Forces the collapsed height to be measured again
                textHeight = 0
                // Posted so that lineCount is read after the text view has laid out the new text.
                textView.post { updateGradientVisibility() }
            }
        }

    private var textHeight = 0

    var minLines: Int = 5
        set(value) {
            if (value != field) {
                field = value

                // The collapsed branch of onMeasure reapplies minLines only when textHeight is 0.
                requestLayout()
            }
        }

    private val gradientHeight by gradientHeightProvider

    val linesCount get() = textView.lineCount

    init {
        initialize()
    }

    private fun initialize() {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(LayoutRes.expandableView, this)

        textView = findViewById(ViewIdRes.textView)
        textView.maxLines = minLines
        // After the first layout, stores the text view's actual height as the cached collapsed
        // height.
        textView.post { captureTextHeight() }

        gradientView = findViewById(ViewIdRes.gradientView)
    }

    private fun collapse() {
        resetGradient()
        textHeight = 0

        requestLayout()
    }

    private fun expand() {
        // No cache reset is needed, because the expanded branch of onMeasure measures the text on
        // every pass.
        textView.maxLines = Int.MAX_VALUE
        moveGradientDown()
    }

    private fun moveGradientDown() {
        gradientView.translationY = gradientHeight.toFloat()
    }

    private fun resetGradient() {
        gradientView.translationY = 0f
    }

    fun isExpanded() = expanded

    fun setExpanded(value: Boolean) {
        if (value != expanded) {
            expanded = value

            if (value) expand() else collapse()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The gradient gets the parent's width and is exactly gradientHeight pixels tall in both
        // states.
        gradientView.apply {
            measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    gradientHeight,
                    MeasureSpec.EXACTLY
                )
            )
        }

        if (expanded) {
            textView.measure(widthMeasureSpec, heightMeasureSpec)

            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = textView.measuredHeight

            setMeasuredDimension(width, height)
        } else {
            // Collapsed height is measured once with the line limit applied
            if (textHeight == 0) {
                textView.maxLines = minLines
                textView.measure(widthMeasureSpec, heightMeasureSpec)
                textHeight = textView.measuredHeight
            }

            val width = MeasureSpec.getSize(widthMeasureSpec)

            // The collapsed height is the cached textHeight, whatever height the parent's spec
            // allows.
            setMeasuredDimension(width, textHeight)
        }
    }
}
