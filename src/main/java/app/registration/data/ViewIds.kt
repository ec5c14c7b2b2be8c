package app.registration.data

import com.zalmefen.R

/**
 * Views the notification settings activity looks up: its toolbar and the fragment's container.
 */
object ViewIds {
    @JvmField val toolbarContainer = R.id.toolbarContainer
    @JvmField val toolbar = R.id.toolbar
    @JvmField val fragmentContainer = R.id.fragmentContainer
}
