/*
 * A dismissible banner view. The init block inflates its layout into this view, then fills the
 * title, body text and icon background from XML attributes, and wires three click targets. The
 * close image hides the view and then calls onCloseClickListener. The disclosure image and the
 * body text both call onBodyClickListener. The binding is built lazily from the first child, so it
 * depends on the inflation in init having run first. Both listeners start as empty functions, so
 * callers may replace either one at any time.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.FrameCardBinding
import com.zalmefen.utils.setVisible
import res.DrawableRes
import res.LayoutRes
import res.StyleableRes

class AttentionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { bindView() }

    var onBodyClickListener: () -> Unit = ::defaultBodyClick
    var onCloseClickListener: () -> Unit = ::defaultCloseClick

    init {
        LayoutInflater.from(context).inflate(LayoutRes.viewAttentionBanner, this, true)

        // The attributes array is recycled in finally, so it is released even if reading a value
        // throws.
        val a = context.obtainStyledAttributes(attrs, StyleableRes.AttentionBannerView, 0, 0)
        try {
            val title = a.getString(StyleableRes.AttentionBannerView_title).orEmpty()
            val body = a.getString(StyleableRes.AttentionBannerView_bodyText).orEmpty()
            // When the attribute is absent, the icon frame falls back to the default banner icon
            // background.
            val icon = a.getResourceId(
                StyleableRes.AttentionBannerView_iconBackground,
                DrawableRes.bgAttentionBannerIcon
            )

            binding.firstText.text = title
            binding.secondText.text = body
            binding.secondFrame.setBackgroundResource(icon)
        } finally {
            a.recycle()
        }

        binding.firstImage.setOnClickListener { onCloseClick() }
        binding.secondImage.setOnClickListener { onDisclosureClick() }
        binding.secondText.setOnClickListener { onBodyTextClick() }
        // Turned off so that children may draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    private fun onCloseClick() {
        setVisible(false)
        onCloseClickListener()
    }

    private fun onDisclosureClick() {
        onBodyClickListener()
    }

    private fun onBodyTextClick() {
        onBodyClickListener()
    }

    private fun bindView() = FrameCardBinding.bind(getChildAt(0))

    fun setDisclosureVisible(visible: Boolean) {
        binding.secondImage.setVisible(visible)
    }

    private fun defaultBodyClick() {}
    private fun defaultCloseClick() {}

    fun setTitle(title: String) {
        binding.firstText.text = title
    }

    fun setBodyText(text: String) {
        binding.secondText.text = text
    }
}
