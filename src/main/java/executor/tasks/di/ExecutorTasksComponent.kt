/*
 * Injection component for the executor tasks screen: Factory builds it from an
 * ExecutorTasksModule, then it injects the fragment and exposes the presenter factory.
 */
package executor.tasks.di

import com.zalmefen.myTasksImpl.pages.executor.android.ExecutorTasksFragment
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksPresenterFactory

interface ExecutorTasksComponent {

    fun getPresentationModule(): ExecutorTasksPresenterFactory

    fun inject(executorTasksFragment: ExecutorTasksFragment)

    interface Factory {

        fun create(executorTasksModule: ExecutorTasksModule): ExecutorTasksComponent
    }
}
