package res

import com.zalmefen.R

/** Resource ids of the design-system views (attr). */
object AttrRes {
    @JvmField val disabledButtonTint = R.attr.disabledButtonTint
    @JvmField val passwordFieldViewStyle = R.attr.passwordFieldViewStyle
    @JvmField val stateError = R.attr.stateError
}
