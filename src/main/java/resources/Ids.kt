package resources

import com.zalmefen.R

/** Resource ids of the design-system views (id). */
object Ids {
    @JvmField val balloonText = R.id.balloonText
}
