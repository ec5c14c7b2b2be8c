/*
 * A frame view that inflates its layout into itself and shows an optional position text in that
 * layout's title, hiding the title when no text is given.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding4.TitleBinding
import app.features2.LayoutIds
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible

class NoOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate2(LayoutIds.noOffer, true)
    }

    private val binding: TitleBinding by lazy { TitleBinding.bind(getChildAt(0)) }

    /**
     * Only null hides the title. An empty string leaves the title shown with no text.
     */
    fun setPositionText(positionText: String?) {
        binding.title.apply {
            val visible = positionText != null
            setVisible(visible)
            text = positionText
        }
    }
}
