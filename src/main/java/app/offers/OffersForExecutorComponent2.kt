/*
 * Declares the injection component for the executor offers page. Its Factory builds it from the
 * task card component, the app component and per-page Dependencies. It then injects the fragment
 * and hands out the presenter factory.
 */
package app.offers

import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.OffersForExecutorFragment
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorPresenterFactory
import kotlinx.coroutines.Job
import quavero.TaskCardComponent
import app.di2.AppComponent

interface OffersForExecutorComponent2 {

    fun inject(fragment: OffersForExecutorFragment)

    fun createPresenter(): OffersForExecutorPresenterFactory

    /**
     * OffersForExecutorModule uses taskId to create the offers cache and uses job as the
     * controller's default coroutine context.
     */
    data class Dependencies(
            val job: Job,
            val taskId: Long
    )

    fun interface Factory {
        fun create(
                taskCardDependencies: TaskCardComponent,
                appDependencies: AppComponent,
                dependencies: Dependencies
        ): OffersForExecutorComponent2
    }
}
