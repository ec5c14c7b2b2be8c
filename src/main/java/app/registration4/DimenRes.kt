package app.registration4

import com.zalmefen.R

/**
 * Dimensions of the task editor's views.
 */
object DimenRes {
    @JvmField val emptyTitleSpacing = R.dimen.edit_task_empty_title_spacing
}
