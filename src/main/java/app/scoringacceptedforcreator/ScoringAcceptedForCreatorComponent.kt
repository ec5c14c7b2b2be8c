package app.scoringacceptedforcreator

import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android.ScoringAcceptedForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorPresenterFactory
import kotlin.coroutines.CoroutineContext

/** The graph of the accepted-task scoring page of the task's creator, a child of the review editor's. */
interface ScoringAcceptedForCreatorComponent {

    fun getController(): ScoringAcceptedForCreatorPresenterFactory

    fun inject(scoringAcceptedForCreatorFragment: ScoringAcceptedForCreatorFragment)

    /** The page's coroutine context. */
    class ScoringAcceptedForCreatorDependencies(val context: CoroutineContext)

    interface Factory {
        fun create(dependencies: ScoringAcceptedForCreatorDependencies): ScoringAcceptedForCreatorComponent
    }
}
