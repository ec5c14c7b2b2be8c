package app.taskcard.di2

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.pages.main.android.MainFragment
import com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenterFactory
import quavero.TaskCardComponent

/**
 * The task card's main page graph; its pages take the card's shared state from it as a
 * [TaskCardComponent]. Built by [MainComponentFactory].
 */
interface MainTaskCardComponent : TaskCardComponent {

    fun getMainPresenterFactory(): MainPresenterFactory

    fun inject(fragment: MainFragment)

    interface MainComponentFactory {
        fun create(
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
            mainTaskCardModule: MainTaskCardModule
        ): MainTaskCardComponent
    }
}
