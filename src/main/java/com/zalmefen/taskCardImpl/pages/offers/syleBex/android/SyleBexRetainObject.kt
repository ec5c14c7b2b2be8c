/*
 * Retains a SyleBexComponent as a ViewModel that newFactory builds from a SyleBexRequest. Its
 * content receives screenJob, which onCleared cancels once the ViewModel is finally discarded.
 * Unlike the executor bottom sheet, this component gets no dependencies or experiments repository,
 * only the dispatcher provider and content.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import appcore.AppDispatchers

import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.utils.createLazy

import expandedoffer.SyleBexComponent
import expandedoffer.SyleBexContentImpl
import expandedoffer.DaggerSyleBexComponent

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class SyleBexRetainObject(
    private val request: SyleBexRequest
) : ViewModel() {

    /**
     * Shared with SyleBexContentImpl below, so cancelling it in onCleared reaches whatever the
     * content ties to it.
     */
    private val screenJob: CompletableJob by createLazy {
        Job()
    }

    val component: SyleBexComponent by createLazy {
        DaggerSyleBexComponent.factory().create(
            dispatcherProvider = AppDispatchers.dispatcherProvider(),
            content = SyleBexContentImpl(
                request = request,
                screenJob = screenJob
            )
        )
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {

        fun newFactory(
            request: SyleBexRequest
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, and because the cast is unchecked a mismatched
                    // request fails only where the caller uses the result.
                    return SyleBexRetainObject(
                        request = request
                    ) as T
                }
            }
        }
    }
}
