package finishtaskres

import com.zalmefen.pelvaLioImpl.R

/** The finish-task screens' layouts, by the names their screens use. */
object FinishTaskLayouts {
    val finishWithSuccess: Int = R.layout.finish_task_finish_with_success
    val rateExecutorDialog: Int = R.layout.fragment_dialog_finish_task_rate_executor
}
