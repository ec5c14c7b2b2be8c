/*
 * Declares what the close-task graph exposes: the presenter factory, four factories for other
 * close-task components, and injection into the fragment. Its nested factory builds it from a
 * CloseTaskModule and the application component, so module-held request values and app-wide
 * dependencies meet in one graph.
 */
package elroNix

import app.closeTask.factory.CloseTaskReasonComponent
import app.closetask.di.CloseTaskWorkStateComponent.CloseTaskWorkStateComponentFactory
import app.di2.AppComponent
import closetask.prinorio.di.CloseTaskPrinoRioComponent
import valretix.CloseTaskNeedAnotherExecutorComponent.InitComponentFactory
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskPresenterFactory

interface CloseTaskComponent {
    fun getControllerFactory(): CloseTaskPresenterFactory

    fun getInitFactory(): InitComponentFactory

    fun getUpdateFactory(): CloseTaskReasonComponent.Factory

    fun getSetReasonsFactory(): CloseTaskPrinoRioComponent.Factory

    fun getReasonsSheetFactory(): CloseTaskWorkStateComponentFactory

    fun inject(fragment: CloseTaskFragment)

    interface CloseTaskComponentFactory {
        fun create(module: CloseTaskModule, appDependencies: AppComponent): CloseTaskComponent
    }
}
