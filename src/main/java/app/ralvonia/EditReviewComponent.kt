package app.ralvonia

import aldeTo.AldeToComponent
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.ralvonia.feedbackforcreator.FeedbackForCreatorComponent
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorComponent
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorComponent
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorComponent
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenterFactory
import di.EditReviewModule
import kotlin.coroutines.CoroutineContext

/**
 * The review editor's graph: injects the editor fragment, gives its presenter factory and makes
 * the graphs of its pages, which share its review repository and controller.
 */
interface EditReviewComponent {

    fun getEditReviewPresenterFactory(): EditReviewPresenterFactory

    fun inject(editReviewFragment: EditReviewFragment)

    fun scoringAcceptedForCreatorComponentFactory(): ScoringAcceptedForCreatorComponent.Factory

    fun scoringAcceptedForExecutorComponentFactory(): ScoringAcceptedForExecutorComponent.Factory

    fun scoringDeclinedForCreatorComponentFactory(): ScoringDeclinedForCreatorComponent.Factory

    fun scoringDeclinedForExecutorComponentFactory(): ScoringDeclinedForExecutorComponent.Factory

    fun feedbackForCreatorComponentFactory(): FeedbackForCreatorComponent.Factory

    fun aldeToComponentFactory(): AldeToComponent.AldeToComponentFactory

    /** The screen's coroutine context and the review it edits. */
    class EditReviewRouter(val coroutineContext: CoroutineContext, val taskId: Long, val reviewId: Long)

    interface Factory {
        fun create(appComponent: AppComponent, fcmDependencies: FcmDependencies, module: EditReviewModule): EditReviewComponent
    }
}
