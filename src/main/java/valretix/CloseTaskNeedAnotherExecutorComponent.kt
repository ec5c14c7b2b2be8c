package valretix

import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android.CloseTaskNeedAnotherExecutorFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenterFactory

/**
 * The graph of the page for another executor, a child of the close-task graph.
 */
interface CloseTaskNeedAnotherExecutorComponent {
    fun getPresentation(): CloseTaskNeedAnotherExecutorPresenterFactory

    fun inject(fragment: CloseTaskNeedAnotherExecutorFragment)

    interface InitComponentFactory {
        fun create(initModule: CloseTaskNeedAnotherExecutorModule): CloseTaskNeedAnotherExecutorComponent
    }
}
