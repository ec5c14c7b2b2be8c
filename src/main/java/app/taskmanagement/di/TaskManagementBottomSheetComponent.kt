/*
 * Declares the Dagger component that builds the bottom sheet's view model; its factory takes a
 * module carrying the request and the AppComponent that supplies shared bindings.
 */
package app.taskmanagement.di

import app.di2.AppComponent
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetViewModel
import dagger.Component

@Component(
    modules = [TaskManagementBottomSheetModule::class],
    dependencies = [AppComponent::class]
)
internal interface TaskManagementBottomSheetComponent {
    fun getViewModel(): TaskManagementBottomSheetViewModel

    @Component.Factory
    interface Factory {
        fun create(module: TaskManagementBottomSheetModule, dependencies: AppComponent): TaskManagementBottomSheetComponent
    }
}
