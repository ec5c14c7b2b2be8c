package icons

import androidx.annotation.DrawableRes

/** An icon of the design system: the drawable it draws. */
open class DesignIcon(@DrawableRes val resId: Int)
