package soltazo

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.createTaskImpl.suggests.android.SoltaZoFragment
import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoPresenterFactory

/**
 * The suggest screen's graph: built by [SoltaZoComponent.builder], kept by the screen's view model.
 */
interface ViewModelComponent {

    fun getPresenter(): SoltaZoPresenterFactory

    fun inject(fragment: SoltaZoFragment)

    interface Builder {
        fun build(
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
            soltaZoModule: SoltaZoModule
        ): ViewModelComponent
    }
}
