/*
 * Declares a component that injects the details fragment and exposes a presenter factory, created
 * by a nested factory from three dependency sources plus a details module instance.
 */
package taskcard.details.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragment
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory
import quavero.TaskCardComponent

interface DetailsComponent2 {
    fun inject(fragment: DetailsFragment)

    val presenter: DetailsPresenterFactory

    interface Factory {
        /**
         * Receives a ready-made module, whose job and task request its providers pass into the
         * objects they build.
         */
        fun create(
            appDependencies: AppComponent,
            taskCardDependencies: TaskCardComponent,
            legacyDependencies: FcmDependencies,
            module: DetailsModule
        ): DetailsComponent2
    }
}
