/*
 * Holds a QuariRaComponent in a ViewModel so that it outlives configuration changes. The component
 * is built on first access and is given a SupervisorJob, so a failing child does not cancel its
 * siblings. onCleared cancels that job, which ends all work scoped to it.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ho.QuariRaParentComponent
import kotlinx.coroutines.SupervisorJob
import mo.QuariRaComponent
import mo.QuariRaDependencies

internal class QuariRaRetainObject(
    private val parentComponent: QuariRaParentComponent
) : ViewModel() {

    // Cancelled when the retain object is cleared
    private val job = SupervisorJob()

    val component: QuariRaComponent by lazy {
        parentComponent.quariRaBuilder()
            .build(QuariRaDependencies(job))
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        /**
         * create ignores modelClass and always returns a QuariRaRetainObject, so this factory fits
         * only requests for that class.
         */
        fun createFactory(
            parentComponent: QuariRaParentComponent
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QuariRaRetainObject(parentComponent) as T
        }
    }
}
