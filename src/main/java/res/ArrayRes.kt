package res

import com.zalmefen.R

/** Resource ids of the design-system views (array). */
object ArrayRes {
    @JvmField val ratingLabels = R.array.design_system_rating_labels
}
