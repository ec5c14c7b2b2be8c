package ew

import com.zalmefen.R

/** Resource ids of the design-system views (attr). */
object AttrRes {
    @JvmField val numberTextFieldViewStyle = R.attr.numberTextFieldViewStyle
    @JvmField val selectableBackground = R.attr.selectableBackground
    @JvmField val state_error = R.attr.state_error
}
