/*
 * Dagger subcomponent over CloseTaskReasonModule that exposes the close-reason presenter factory
 * and injects CloseTaskReasonFragment. Its Factory takes a ready module instance, so the parent
 * supplies the module's Job when creating it.
 */
package app.closeTask.factory

import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android.CloseTaskReasonFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenterFactory
import dagger.Subcomponent

@Subcomponent(
    modules = [CloseTaskReasonModule::class]
)
interface CloseTaskReasonComponent {

    val presentationModule: CloseTaskReasonPresenterFactory

    fun inject(fragment: CloseTaskReasonFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            module: CloseTaskReasonModule
        ): CloseTaskReasonComponent
    }
}
