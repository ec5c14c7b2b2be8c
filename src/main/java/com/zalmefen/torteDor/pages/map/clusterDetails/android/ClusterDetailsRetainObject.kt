/*
 * Keeps a cluster-details component alive across configuration changes by holding it in a
 * ViewModel together with a Job that its module receives. Clearing the ViewModel cancels that Job,
 * and a companion factory supplies the parent component.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import clusterdetails.ClusterDetailsModule
import com.zalmefen.utils.createLazy
import kotlinx.coroutines.Job
import lansator.LansaTorComponent

internal class ClusterDetailsRetainObject(
    private val lansaTorComponent: LansaTorComponent
) : ViewModel() {

    override fun onCleared() {
        // Cancelling here ends the Job that was handed to ClusterDetailsModule when the module was
        // built.
        job.cancel()
    }

    val job = Job()
    val module by createLazy { ClusterDetailsModule(job) }

    /**
     * Reading component first also builds the module it depends on.
     */
    val component by createLazy { lansaTorComponent.clusterDetailsComponent(module) }

    companion object {
        fun factory(
            lansaTorComponent: LansaTorComponent
        ): ViewModelProvider.Factory =
            ViewModelFactory(lansaTorComponent)

        private class ViewModelFactory(
            private val lansaTorComponent: LansaTorComponent
        ) : ViewModelProvider.Factory {
            // Ignores modelClass and always returns a new ClusterDetailsRetainObject, cast to the
            // requested type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ClusterDetailsRetainObject(
                    lansaTorComponent = lansaTorComponent
                ) as T
        }
    }
}
