/*
 * Keeps a lazily built AppComponent in a ViewModel so that it lives as long as the ViewModel does.
 * The component gets a SupervisorJob-backed ComponentModule, and onCleared cancels that job when
 * the ViewModel is cleared.
 */
package com.zalmefen.designSystem.test.pages.fragment.main.android

import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.SupervisorJob
import testdi.AppComponent
import testdi.ComponentFactory
import testdi.ComponentModule

class TestFragmentRetainObject : ViewModel() {

    private val scope = SupervisorJob()

    val component: AppComponent by lazy {
        ComponentFactory.instance().create(
            DispatcherProvider.get(),
            ComponentModule(scope)
        )
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
