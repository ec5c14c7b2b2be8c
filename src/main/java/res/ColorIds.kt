package res

import com.zalmefen.R

/**
 * Colours of the task address page.
 */
object ColorIds {
    @JvmField val PIN_MARKER = R.color.edit_task_pin_marker
}
