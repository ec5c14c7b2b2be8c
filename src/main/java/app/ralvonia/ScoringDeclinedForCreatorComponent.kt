package app.ralvonia

import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android.ScoringDeclinedForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorPresenterFactory
import kotlin.coroutines.CoroutineContext

/** The graph of the declined-task scoring page of the task's creator, a child of the editor's. */
interface ScoringDeclinedForCreatorComponent {

    fun getController(): ScoringDeclinedForCreatorPresenterFactory

    fun inject(scoringDeclinedForCreatorFragment: ScoringDeclinedForCreatorFragment)

    /** The page's coroutine context. */
    class ChildComponentModule(val context: CoroutineContext)

    interface Factory {
        fun create(module: ChildComponentModule): ScoringDeclinedForCreatorComponent
    }
}
