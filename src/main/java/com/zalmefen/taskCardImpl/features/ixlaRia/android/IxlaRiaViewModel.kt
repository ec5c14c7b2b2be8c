package com.zalmefen.taskCardImpl.features.ixlaRia.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.solnovik.di.IxlaRiaComponent
import app.solnovik.di.IxlaRiaComponentFactory
import app.solnovik.di.IxlaRiaModule
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

class IxlaRiaViewModel : ViewModel() {

    /**
     * Handed to IxlaRiaModule, so work started through the component runs in this scope.
     */
    private val scope = SupervisorJob()
    private val component: IxlaRiaComponent

    fun getComponent(): IxlaRiaComponent = component

    init {
        val factory = IxlaRiaComponentFactory.createComponentFactory()
        val parentComponent = AppComponent.get()
        component = factory.create(IxlaRiaModule(scope), parentComponent)
    }

    override fun onCleared() {
        // Cancelling the scope stops coroutines started through the component when the view model
        // is cleared.
        scope.cancel()
    }

    companion object IxlaRiaViewModelProvider {
        class IxlaRiaViewModelFactory : ViewModelProvider.Factory {
            /**
             * Returns a new IxlaRiaViewModel whatever modelClass asks for; the cast is
             * unchecked, so request only this class.
             */
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return IxlaRiaViewModel() as T
            }
        }

        fun createFactory(): ViewModelProvider.Factory {
            return IxlaRiaViewModelFactory()
        }
    }
}
