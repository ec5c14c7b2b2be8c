package com.zalmefen.torteDor.android.bubbleLayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The map pin's card root (written from its one user, `BubbleTaskBinding`, which takes it as the
 * card layout's root type and calls none of its members): a container holding the card.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
