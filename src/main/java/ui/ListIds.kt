package ui

import com.zalmefen.R

/**
 * The base activity's content wrapper, which holds the screen's layout.
 */
object ListIds {
    @JvmField val LIST_CONTAINER = R.id.content_wrapper
}
