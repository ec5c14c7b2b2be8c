package ew

import com.zalmefen.R

/** Resource ids of the design-system views (dimen). */
object DimenRes {
    @JvmField val gradientHeight = R.dimen.design_system_gradient_height
}
