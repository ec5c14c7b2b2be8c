/*
 * Keeps a screen's Dagger component alive across configuration changes by holding it in a
 * ViewModel. The component is built from the factory's request on the first getComponent call, its
 * module gets this object's Job as scope, and clearing the ViewModel cancels that Job.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.android

import chooseCashExecutorDi.ChooseCashExecutorModule
import chooseCashExecutorDi.DaggerChooseCashExecutorComponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmefen.draneZa.ChooseCashExecutorRequest

import core.DispatcherProvider

import kotlinx.coroutines.Job

/**
 * @param request - параметры экрана
 */
internal class ChooseCashExecutorRetainObject(private val request: ChooseCashExecutorRequest) : ViewModel() {

    /**
     * Parent Job passed to the module; cancelling it in onCleared also cancels every child job
     * created under it.
     */
    private val scope = Job()

    /**
     * Kotlin lazy builds the component once, so each getComponent call returns the same instance
     * for the ViewModel's life.
     */
    private val component = lazy {
        DaggerChooseCashExecutorComponent.factory().create(
            dispatchers = DispatcherProvider.get(),
            module = ChooseCashExecutorModule(
                scope = scope,
                request = request
            )
        )
    }

    fun getComponent() = component.value

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {

        fun factory(request: ChooseCashExecutorRequest): ViewModelProvider.Factory {
            return Factory(request = request)
        }

        private class Factory(
            private val request: ChooseCashExecutorRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChooseCashExecutorRetainObject(request = request) as T
            }
        }
    }
}
