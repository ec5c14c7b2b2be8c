package app.resources.ids2

import com.zalmefen.R

/**
 * Ids of the base activity's frame around a toolbar screen.
 */
object ToolbarIds {
    @JvmField val CONTAINER = R.id.content_wrapper
}
