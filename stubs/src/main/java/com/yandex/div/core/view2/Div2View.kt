// Stand-in for DivKit's root view of a div layout (com.yandex.div.core.view2.Div2View).
package com.yandex.div.core.view2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Div2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
