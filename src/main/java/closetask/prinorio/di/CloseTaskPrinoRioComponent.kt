/*
 * Exposes fragment injection and the presenter factory for the close-task screen, plus a Factory
 * that builds the component from a module instance carrying the job.
 */
package closetask.prinorio.di

import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android.CloseTaskPrinoRioFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenterFactory

interface CloseTaskPrinoRioComponent {
    fun inject(fragment: CloseTaskPrinoRioFragment)
    fun presentationFactory(): CloseTaskPrinoRioPresenterFactory

    interface Factory {
        fun create(module: CloseTaskPrinoRioModule): CloseTaskPrinoRioComponent
    }
}
