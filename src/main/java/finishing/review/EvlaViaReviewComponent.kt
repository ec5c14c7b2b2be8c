package finishing.review

import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragment
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewPresenterFactory

/**
 * Component for the completed-task review page, built through Factory from a module that carries
 * the page's job.
 */
interface EvlaViaReviewComponent {

    fun inject(fragment: EvlaViaReviewFragment)

    val presenter: EvlaViaReviewPresenterFactory

    interface Factory {
        fun create(module: EvlaViaReviewModule): EvlaViaReviewComponent
    }
}
