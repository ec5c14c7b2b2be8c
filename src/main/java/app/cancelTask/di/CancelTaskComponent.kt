/*
 * Describes the cancel task screen's graph: a factory builds it from the app component and a
 * CancelTaskModule, and it supplies the presenter factory and injects the fragment.
 */
package app.cancelTask.di

import app.di2.AppComponent
import com.zalmefen.cancelTaskImpl.android.CancelTaskFragment
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenterFactory

/**
 * Component for the cancel task screen.
 */
interface CancelTaskComponent {

    interface Factory {
        fun create(appComponent: AppComponent, module: CancelTaskModule): CancelTaskComponent
    }

    fun getController(): CancelTaskPresenterFactory

    fun inject(fragment: CancelTaskFragment)
}
