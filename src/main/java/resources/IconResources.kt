package resources

import com.zalmefen.R

/** Icon ids of the business status's success step (View version). */
object IconResources {
    @JvmField val navigation_icon = R.drawable.ic_arrow_back_24
}
