/*
 * Holds the dependency component for one circle-crop request while the ViewModel lives, building
 * it on first access from the request, a job owned by this ViewModel and the app-wide component;
 * the nested factory lets the request reach the constructor.
 */
package com.zalmefen.circleCropImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import circlecrop.CircleCropComponent
import circlecrop.CircleCropComponentFactory
import com.zalmefen.circleCrop.CircleCropRequest
import app.di2.AppComponent
import kotlinx.coroutines.Job

internal class CircleCropViewModel(private val request: CircleCropRequest) : ViewModel() {
    /**
     * Passed into the component and cancelled in onCleared, which also cancels any coroutines that
     * are its children.
     */
    private val viewModelJob = Job()

    /**
     * Built lazily, so the component is created only when repository is first read, and only once
     * per ViewModel.
     */
    private val repositoryLazy = lazy {
        CircleCropComponentFactory.newFactory().create(
            CircleCropComponent.CircleCropModule(viewModelJob, request),
            AppComponent.get()
        )
    }
    val repository: CircleCropComponent
        get() = repositoryLazy.value

    override fun onCleared() {
        viewModelJob.cancel()
    }

    companion object {
        fun createFactory(request: CircleCropRequest): ViewModelProvider.Factory = RequestViewModelFactory(request)

        class RequestViewModelFactory(private val request: CircleCropRequest) : ViewModelProvider.Factory {
            // modelClass is ignored and a CircleCropViewModel is always built, so this factory
            // must only be asked for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CircleCropViewModel(request) as T
            }
        }

    }
}
