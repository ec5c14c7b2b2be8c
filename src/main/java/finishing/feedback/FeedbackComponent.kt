/*
 * Declares what the feedback page's component exposes: a presenter factory, and injection into a
 * FeedbackFragment.
 */
package finishing.feedback

import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackPresenterFactory

interface FeedbackComponent {
    val presenterFactory: FeedbackPresenterFactory

    fun inject(fragment: FeedbackFragment)
}
