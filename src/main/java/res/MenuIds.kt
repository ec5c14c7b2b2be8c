package res

import com.zalmefen.R

/**
 * Menus of the task address page.
 */
object MenuIds {
    @JvmField val TASK_ADDRESS = R.menu.edit_task_ok_menu
}
