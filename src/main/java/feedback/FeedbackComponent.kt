/*
 * Exposes the feedback page's presenter factory and injects dependencies into the feedback
 * fragment.
 */
package feedback

import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackPresenterFactory

interface FeedbackComponent {
	fun presentationModule(): FeedbackPresenterFactory
	
	fun inject(fragment: FeedbackFragment)
}
