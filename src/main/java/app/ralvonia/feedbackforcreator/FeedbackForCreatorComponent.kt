/*
 * Dependency component contract for the feedback-for-creator screen: its Factory builds it from a
 * FeedbackForCreatorModule, then it injects a fragment and exposes the presenter factory as
 * controller.
 */
package app.ralvonia.feedbackforcreator

import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android.FeedbackForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorPresenterFactory

interface FeedbackForCreatorComponent {

    fun inject(fragment: FeedbackForCreatorFragment)

    val controller: FeedbackForCreatorPresenterFactory

    interface Factory {

        fun create(module: FeedbackForCreatorModule): FeedbackForCreatorComponent

    }

}
