/*
 * Exposes the uncompleted-review fragment's layout resource id under a short name.
 */
package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

object LayoutRes {
    val finishTaskUncompletedReview: Int = R.layout.fragment_finish_task_uncompleted_review
}
