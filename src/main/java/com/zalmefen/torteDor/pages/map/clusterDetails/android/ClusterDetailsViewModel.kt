/*
 * Holds the cluster details store and presenter component across configuration changes. The store
 * is built on a SupervisorJob owned here, the presenter component comes from a LansaTorComponent
 * subcomponent built with that store, and onCleared cancels the job.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.clusterdetails.ClusterDetailsModule
import app.map.clusterdetails.ClusterDetailsSheetComponent
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.SupervisorJob
import taskmap.di.LansaTorComponent

internal class ClusterDetailsViewModel(private val component: LansaTorComponent) : ViewModel() {

    companion object {

        fun createFactory(lansaTorComponent: LansaTorComponent): ViewModelProvider.Factory {
            return ClusterDetailsViewModelFactory(lansaTorComponent)
        }

        private class ClusterDetailsViewModelFactory(private val component: LansaTorComponent) :
            ViewModelProvider.Factory {

            /**
             * Ignores modelClass and always returns ClusterDetailsViewModel, so this factory
             * serves only that class.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ClusterDetailsViewModel(component) as T
        }
    }

    private val job = SupervisorJob()

    val store by lazyNone { createStore(this) }

    /**
     * The first access also creates store, since the subcomponent is built from it.
     */
    val presenter by lazyNone { createPresenter(this) }

    private fun createStore(viewModel: ClusterDetailsViewModel): ClusterDetailsModule =
        ClusterDetailsModule(viewModel.job)

    private fun createPresenter(viewModel: ClusterDetailsViewModel): ClusterDetailsSheetComponent =
        viewModel.component.createSubcomponent(viewModel.store)

    override fun onCleared() {
        job.cancel()
    }
}
