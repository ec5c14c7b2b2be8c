package app.createtask.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragment
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskPresenterFactory

/**
 * The task-creation start page's graph (TelroVanCreatingComponent builds it): the fragment's
 * controller and its presenter factory.
 */
interface TelroVanCreatingComponentContract {

    fun presentation(): TelroVanCreatingTaskPresenterFactory

    fun inject(telroVanCreatingTaskFragment: TelroVanCreatingTaskFragment)

    interface Factory {
        fun create(
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
            module: TelroVanCreatingModule,
        ): TelroVanCreatingComponentContract
    }
}
