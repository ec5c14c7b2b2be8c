package com.zalmefen.torteDor.pages.map.android

import Rn.TellaNexComponent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import qo.LansaTorComponent
import qo.LansaTorDependencies

internal class LansaTorRetainObject(
    private val parentComponent: TellaNexComponent
) : ViewModel() {

    // Cancelled when the retain object is cleared
    private val job = SupervisorJob()

    /**
     * Created lazily once and reused. LansaTorDependencies gets job, so work under job ends when
     * the ViewModel is cleared.
     */
    val component: LansaTorComponent by lazy {
        parentComponent.lansaTorBuilder()
            .build(LansaTorDependencies(job))
    }

    /**
     * Cancelling the SupervisorJob stops all of its children, including those that survived a
     * sibling's failure.
     */
    override fun onCleared() {
        job.cancel()
    }

    companion object {
        /**
         * modelClass is ignored, so the unchecked cast is correct only when this class is
         * requested.
         */
        fun createFactory(parentComponent: TellaNexComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    LansaTorRetainObject(parentComponent) as T
            }
        }
    }
}
