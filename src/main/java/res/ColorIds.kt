package res

import com.zalmefen.R

/**
 * Colours of the task address page and the editor's form views.
 */
object ColorIds {
    @JvmField val PIN_MARKER = R.color.edit_task_pin_marker
    @JvmField val divider = R.color.edit_task_divider
}
