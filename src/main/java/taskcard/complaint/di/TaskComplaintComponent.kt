/*
 * Declares the Dagger graph for the task complaint screen. Its module is passed in through the
 * factory because the module needs a Job and the complaint request at construction.
 */
package taskcard.complaint.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintFragment
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenterFactory
import dagger.Component

@Component(
    modules = [
        TaskComplaintModule::class
    ],
    dependencies = [AppComponent::class, FcmDependencies::class]
)
interface TaskComplaintComponent {

    val presenterFactory: TaskComplaintPresenterFactory

    fun inject(taskComplaintFragment: TaskComplaintFragment)

    /**
     * Dagger generates this. Callers must supply all three arguments, since the module instance
     * cannot be created by Dagger itself.
     */
    @Component.Factory
    interface TaskComplaintComponentFactory {
        fun create(
            appComponent: AppComponent,
            legacyDeps: FcmDependencies,
            module: TaskComplaintModule
        ): TaskComplaintComponent
    }

}
