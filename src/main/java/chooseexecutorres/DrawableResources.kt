package chooseexecutorres

import com.zalmefen.R

/** The art of the cash executor choice. */
object DrawableResources {
    /** The toolbar's back arrow. */
    val backIcon: Int = R.drawable.ic_arrow_back_24
}
