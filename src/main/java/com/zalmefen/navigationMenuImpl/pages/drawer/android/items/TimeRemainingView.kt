/*
 * Shows a trial time-remaining line inside a coloured border, with a button to select a task.
 * bindTrialRemainItem takes the border colour resource, the template, the text and the style from
 * a DrawerView.TrialRemainItem. buildStyledText joins the template and the text and styles only
 * the text part.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.android.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerView
import com.zalmefen.utils.inflate2
import databinding.TimeRemainBinding
import resources.Layouts

class TimeRemainingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TimeRemainBinding by lazy {
        TimeRemainBinding.bind(getChildAt(0))
    }

    var onSelectTaskClickListener: (() -> Unit)? = null

    init {
        inflate2(Layouts.timeRemaining, true)
        // The listener is read at tap time, so it can be set after construction; while it is null,
        // taps do nothing.
        binding.selectTaskButton.setOnClickListener { onSelectTaskClickListener?.invoke() }
    }

    fun bindTrialRemainItem(trialRemainItem: DrawerView.TrialRemainItem) {
        binding.border.setBackgroundColor(
            ContextCompat.getColor(context, trialRemainItem.borderColor)
        )

        buildStyledText(
            template = trialRemainItem.timeRemainTemplate,
            text = trialRemainItem.timeRemainText,
            styleRes = trialRemainItem.textStyle
        ).let { textSpannable ->
            binding.timeRemainText.text = textSpannable
        }
    }

    /**
     * For example, template "Left: " (6 chars) plus "3 days" gives a span over 6..12, so the
     * template keeps the view's default appearance; inclusive flags let text inserted at either
     * edge join the span.
     */
    private fun buildStyledText(template: String, text: String, styleRes: Int): Spannable =
        SpannableStringBuilder(template + text).apply {
            setSpan(
                TextAppearanceSpan(context, styleRes), template.length, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
}
