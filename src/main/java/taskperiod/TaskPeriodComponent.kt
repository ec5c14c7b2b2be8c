package taskperiod

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodFragment
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodPresenterFactory

/**
 * Graph of one task period page: built from the root graph and a module holding the page's job and
 * request.
 */
interface TaskPeriodComponent {

    fun presenterFactory(): TaskPeriodPresenterFactory

    fun inject(fragment: TaskPeriodFragment)

    interface Factory {
        fun create(module: TaskPeriodModule, appComponent: AppComponent): TaskPeriodComponent
    }
}
