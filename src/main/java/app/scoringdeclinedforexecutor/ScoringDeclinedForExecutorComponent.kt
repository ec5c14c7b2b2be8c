package app.scoringdeclinedforexecutor

import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenterFactory
import kotlin.coroutines.CoroutineContext

/** The graph of the declined-task scoring page of the executor, a child of the review editor's. */
interface ScoringDeclinedForExecutorComponent {

    fun getController(): ScoringDeclinedForExecutorPresenterFactory

    fun inject(scoringDeclinedForExecutorFragment: ScoringDeclinedForExecutorFragment)

    /** The page's coroutine context. */
    class ScoringDeclinedForExecutorDependencies(val context: CoroutineContext)

    interface Factory {
        fun create(dependencies: ScoringDeclinedForExecutorDependencies): ScoringDeclinedForExecutorComponent
    }
}
