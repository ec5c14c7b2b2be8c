/*
 * Retains the greetings page DI component across configuration changes by holding it in a
 * ViewModel. createFactory gives ViewModelProvider a factory bound to the DalbeDex parent
 * component. Reading component builds the child component through LazyUtils and passes it this
 * object's job as its scope. onCleared ends that job.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.android

import docvalidationdi.DalbeDexParentComponent
import greetingsdi.GreetingsComponent.GreetingsComponentDependencies
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils
import kotlinx.coroutines.SupervisorJob

internal class GreetingsRetainObject(
    private val parentComponent: DalbeDexParentComponent
) : ViewModel() {

    private val scope = SupervisorJob()
    private val componentLazy = LazyUtils.createLazy {
        parentComponent.greetingsComponentFactory().create(
            dependencies = GreetingsComponentDependencies(
                scope = scope
            )
        )
    }
    val component get() = componentLazy.value

    companion object {
        fun createFactory(
            parentComponent: DalbeDexParentComponent
        ): ViewModelProvider.Factory = GreetingsRetainObjectFactoryImpl(
            parentComponent = parentComponent
        )

        private class GreetingsRetainObjectFactoryImpl(
            private val parentComponent: DalbeDexParentComponent
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GreetingsRetainObject(parentComponent = parentComponent) as T
            }
        }
    }

    /**
     * Runs once, when the owning store clears this ViewModel. Cancelling the job also cancels
     * every child coroutine started under it.
     */
    override fun onCleared() {
        scope.cancel()
    }

}
