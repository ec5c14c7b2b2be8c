/*
 * Gathers the task editor's drawable ids: the up arrow, three segment backgrounds for a first,
 * middle and last item, and icons for the sbr, b2b, remote location, on-site location and windows
 * options.
 */
package app.registration4

import com.zalmefen.R

/**
 * Drawables of the task editor's field pages.
 */
object DrawableRes {
    @JvmField val HOME_AS_UP_ICON = R.drawable.ic_arrow_back_24
    @JvmField val firstItem = R.drawable.edit_task_segment_first
    @JvmField val middleItem = R.drawable.edit_task_segment_middle
    @JvmField val lastItem = R.drawable.edit_task_segment_last
    @JvmField val sbrIcon = R.drawable.edit_task_sbr_icon
    @JvmField val b2bIcon = R.drawable.edit_task_b2b_icon
    @JvmField val remoteLocationIcon = R.drawable.edit_task_remote_location_icon
    @JvmField val onSiteLocationIcon = R.drawable.edit_task_on_site_location_icon
    @JvmField val windowsIcon = R.drawable.edit_task_windows_icon
}
