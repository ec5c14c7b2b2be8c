/*
 * Renders the trailing row of the executors list: a fixed text whose leading part is styled as a
 * link, plus a button that forwards to the adapter callback's onRetryClick. The text is built once
 * in init from string resources, so rebinding only stores the element and never changes what is
 * shown.
 */
package t20

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import app.registration8.R
import app.resources.ResourceProvider
import com.zalmefen.lanriTroImpl.databinding.ExecutorBottomBinding
import com.zalmefen.lanriTroImpl.presentation.LanriTroView.LanriTroItem
import t20.ExecutorsAdapter.ExecutorsAdapterCallback
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

internal class ExecutorBottomViewHolder(
    parent: ViewGroup,
    private val callback: ExecutorsAdapterCallback,
    resourcesManager: ResourceProvider
) : BaseViewHolder(parent, R.layout.item_executor_bottom) {

    private val binding = ExecutorBottomBinding.bind(itemView)

    private var bottomElement: LanriTroItem.BottomElement? = null

    init {
        binding.textView.text = buildSpannedText(
            resourcesManager.getString(R.string.executor_bottom_link_text),
            resourcesManager.getString(R.string.executor_bottom_text),
            resourcesManager
        )
        binding.button.setOnClickListener { this.onCallbackClick(this, it) }
    }

    private fun onCallbackClick(
        holder: ExecutorBottomViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Clicks that arrive while the holder has no adapter position are dropped instead of
        // reaching the callback.
        if (holder.hasAdapterPosition()) {
            holder.callback.onRetryClick()
        }
    }

    private fun buildSpannedText(
        textForSpan: String,
        otherText: String,
        resourcesManager: ResourceProvider
    ): Spannable {
        // The span covers only the first string. If the link text has 5 characters, the span runs
        // from index 0 to 5, and SPAN_INCLUSIVE_EXCLUSIVE leaves the appended text, which starts
        // at 5, unstyled.
        val spannableString = SpannableStringBuilder(textForSpan)
        val clickableSpan = ResourceLinkSpan(resourcesManager)
        spannableString.setSpan(clickableSpan, 0, textForSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.append(otherText)
        return spannableString
    }

    /**
     * Only records the element; neither the displayed text nor the button depends on it.
     */
    fun bind(bottomElement: LanriTroItem.BottomElement) {
        this.bottomElement = bottomElement
    }

    /**
     * Styles the span as a link in the link color without an underline; its click handler is
     * empty, so tapping the text does nothing.
     */
    class ResourceLinkSpan(private val resourcesManager: ResourceProvider) : ClickableSpan() {
        override fun onClick(widget: View) {
            // do nothing
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = resourcesManager.getColor(R.color.link_color)
            textPaint.isUnderlineText = false
        }
    }
}
