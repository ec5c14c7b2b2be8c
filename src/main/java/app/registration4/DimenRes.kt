/*
 * Collects the task editor's dimension ids: the map has a normal and a wide padding, and the
 * buttons have separate start and end paddings.
 */
package app.registration4

import com.zalmefen.R

/**
 * Dimensions of the task editor's views.
 */
object DimenRes {
    @JvmField val emptyTitleSpacing = R.dimen.edit_task_empty_title_spacing
    @JvmField val MAP_PADDING = R.dimen.edit_task_map_padding
    @JvmField val MAP_PADDING_WIDE = R.dimen.edit_task_map_padding_wide
    @JvmField val firstDimen = R.dimen.edit_task_buttons_padding_start
    @JvmField val secondDimen = R.dimen.edit_task_buttons_padding_end
}
