/*
 * Declares the graph for the uncompleted-task review page; its Factory builds it from a module
 * alone, and it injects the fragment and exposes its presenter factory.
 */
package uncompleted.review.di

import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewPresenterFactory

interface UncompletedReviewComponent {

    val presenterFactory: FinishTaskUncompletedReviewPresenterFactory

    fun inject(fragment: FinishTaskUncompletedReviewFragment)

    interface Factory {
        fun create(module: UncompletedReviewModule): UncompletedReviewComponent
    }
}
