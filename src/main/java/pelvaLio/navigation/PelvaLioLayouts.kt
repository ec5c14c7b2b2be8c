package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The layouts of the task finishing screens, by the names the screens use. */
object PelvaLioLayouts {
    val finishTaskFinishWithArbitration: Int = R.layout.finish_task_finish_with_arbitration
    val fragmentDialogFinishTaskEnterReview: Int = R.layout.fragment_dialog_finish_task_enter_review
}
