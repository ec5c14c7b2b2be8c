/*
 * Gives Compose callers the bottom sheet view model, building it through a fresh Dagger component
 * on first use and reusing the stored one afterwards.
 */
package app.taskmanagement.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.AppComponent
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import com.zalmefen.taskManagementBottomSheet.presentation.TaskManagementBottomSheetViewModel

object TaskManagementBottomSheetViewModelProvider {

    @Composable
    fun provideViewModel(request: TaskManagementBottomSheetRequest): TaskManagementBottomSheetViewModel {
        // The key is the class name alone, so within one ViewModelStoreOwner later calls return
        // the existing instance and their request is not used.
        return viewModel(
            key = TaskManagementBottomSheetViewModel::class.qualifiedName,
            factory = TaskManagementBottomSheetViewModelFactory(request = request)
        )
    }

    private class TaskManagementBottomSheetViewModelFactory(private val request: TaskManagementBottomSheetRequest) : ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T> ): T {
            // modelClass is not read; every creation builds a new component from
            // AppComponent.get() and returns its view model.
            return DaggerTaskManagementBottomSheetComponent
                .builder()
                .create(module = TaskManagementBottomSheetModule(request = request), dependencies = AppComponent.get())
                .getViewModel() as T
        }
    }

}
