/*
 * Contract for a component that supplies the PelneVel presenter factory and injects a
 * PelneVelFragment; it is built from the module and three dependency components.
 */
package app.pelnevel

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory
import quavero.TaskCardComponent

interface PelneVelComponent {

    fun getPresenterFactory(): PelneVelPresenterFactory

    fun bind(fragment: PelneVelFragment)

    /**
     * Takes the module, which carries the job and the request, together with the parent
     * dependencies.
     */
    interface Factory {
        fun create(
            module: PelneVelModule,
            appDependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            taskCardDependencies: TaskCardComponent
        ): PelneVelComponent
    }
}
