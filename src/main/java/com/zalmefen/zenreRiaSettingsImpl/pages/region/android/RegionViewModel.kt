/*
 * Holds the fragment's region component and builds it lazily on first access, from the settings
 * component and a RegionModule that receives this view model's SupervisorJob. When the view model
 * is cleared, that job is cancelled.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import app.region.di.RegionComponent
import app.region.di.RegionModule
import app.di.providers.ZenreRiaSettingsComponent

class RegionViewModel(
    private val tasksComponent: ZenreRiaSettingsComponent
) : ViewModel() {

    /**
     * Because this is a SupervisorJob, one failed child does not cancel its siblings.
     */
    private val scope = SupervisorJob()

    private val lazyComponent = lazy {
        createComponent(this)
    }

    val component: RegionComponent by lazyComponent

    private fun createComponent(viewModel: RegionViewModel) =
        viewModel.tasksComponent.provideRegionFeature(RegionModule(viewModel.scope))

    override fun onCleared() {
        // Cancelling the job also cancels any children created under it.
        scope.cancel()
    }

    companion object Factory {
        fun create(tasksComponent: ZenreRiaSettingsComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RegionViewModel(tasksComponent) as T
                }
            }
    }
}
