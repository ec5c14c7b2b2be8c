/*
 * Declares the dependency graph for the DorbeNo list screen. It injects a DorbeNoFragment and
 * exposes the presenter factory, a QuariRa component factory and task-list dependencies. A
 * component must be obtained from Factory before inject can be called.
 */
package app.tasklist.di2

import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoPresenterFactory
import app.di.loadad.TaskListComponent
import app.quarira.QuariRaComponent

internal interface DorbeNoComponent {

    val componentFactory: QuariRaComponent.ComponentFactory
    val dependencies: TaskListComponent.Factory

    fun inject(fragment: DorbeNoFragment)

    val presenterFactory: DorbeNoPresenterFactory

    /**
     * Built from a DorbeNoModule instance, so each component carries that module's Job.
     */
    interface Factory {
        fun create(module: DorbeNoModule): DorbeNoComponent
    }
}
