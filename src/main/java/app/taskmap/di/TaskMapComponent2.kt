package app.taskmap.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.features.map.android.TaskMapFragment
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapPresenterFactory

/**
 * The task map's graph; TaskMapComponent builds it from the root graph and the screen's module.
 */
interface TaskMapComponent2 {

    fun getPresenterFactory(): TaskMapPresenterFactory

    fun inject(taskMapFragment: TaskMapFragment)

    interface Factory {
        fun createTaskMapComponent(
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
            taskMapModule: TaskMapModule
        ): TaskMapComponent2
    }
}
