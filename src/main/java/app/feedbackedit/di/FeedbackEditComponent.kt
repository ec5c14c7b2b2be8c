/*
 * Declares the graph for the feedback-edit screen: a Factory builds it from a module and the app
 * component, then it injects the fragment and exposes a presenter factory.
 */
package app.feedbackedit.di

import app.di2.AppComponent
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditFragment
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditPresenterFactory

interface FeedbackEditComponent {

    val presenterFactory: FeedbackEditPresenterFactory

    fun inject(fragment: FeedbackEditFragment)

    interface Factory {
        fun create(
            module: FeedbackEditModule,
            appDependencies: AppComponent
        ): FeedbackEditComponent
    }
}
