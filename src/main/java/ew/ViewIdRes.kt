package ew

import com.zalmefen.R

/** Resource ids of the design-system views (id). */
object ViewIdRes {
    @JvmField val gradientView = R.id.gradientView
    @JvmField val textView = R.id.textView
}
