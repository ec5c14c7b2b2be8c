package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The menus of the task finishing dialogs, by the names the dialogs use. */
object PelvaLioMenus {
    val enterReviewMenu: Int = R.menu.finish_task_enter_review
}
