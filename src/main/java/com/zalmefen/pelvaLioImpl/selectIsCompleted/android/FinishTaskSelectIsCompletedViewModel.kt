/*
 * Keeps one PelvaLioComponent built from a FinishTaskSelectIsCompletedRequest for as long as the
 * ViewModel lives, so it survives configuration changes. Screens obtain the ViewModel through
 * factory, which passes the request into the constructor.
 */
package com.zalmefen.pelvaLioImpl.selectIsCompleted.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.di2.AppComponent

import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest

import selviTec.DaggerPelvaLioComponent
import selviTec.PelvaLioComponent
import selviTec.PelvaLioModule

import kotlinx.coroutines.SupervisorJob

internal class FinishTaskSelectIsCompletedViewModel(
    private val request: FinishTaskSelectIsCompletedRequest
) : ViewModel() {
    /**
     * This is passed to PelvaLioModule as job, and onCleared cancels it, so that job ends together
     * with this ViewModel.
     */
    private val scope = SupervisorJob()

    val store: PelvaLioComponent = DaggerPelvaLioComponent
        .factory()
        .create(
            PelvaLioModule(
                job = scope,
                request = request,
            ),
            AppComponent.get()
        )

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun factory(request: FinishTaskSelectIsCompletedRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FinishTaskSelectIsCompletedViewModel(request) as T
            }
    }
}
