package res

import com.zalmefen.R

/**
 * Menus of the task address page.
 */
object MenuIds {
    @JvmField val TASK_ADDRESS = R.menu.edit_task_ok_menu
    // the task card's toolbar menu (task-card-pages)
    @JvmField val taskCard = R.menu.task_card_pages_main
}
