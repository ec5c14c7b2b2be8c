package app.resources.ids2

import com.zalmefen.R

/**
 * Ids of the base activity's frame: the container that holds a screen's own layout.
 */
object ResourceIds {
    @JvmField val contentContainer = R.id.content_wrapper
}
