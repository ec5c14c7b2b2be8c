package app.scoringacceptedforexecutor

import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android.ScoringAcceptedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorPresenterFactory
import kotlin.coroutines.CoroutineContext

/** The graph of the accepted-task scoring page of the executor, a child of the review editor's. */
interface ScoringAcceptedForExecutorComponent {

    fun getController(): ScoringAcceptedForExecutorPresenterFactory

    fun inject(scoringAcceptedForExecutorFragment: ScoringAcceptedForExecutorFragment)

    /** The page's coroutine context. */
    class ScoringAcceptedForExecutorDependencies(val context: CoroutineContext)

    interface Factory {
        fun create(dependencies: ScoringAcceptedForExecutorDependencies): ScoringAcceptedForExecutorComponent
    }
}
