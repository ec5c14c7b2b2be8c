/*
 * Holds TestFragment's PageComponent, built from the application component plus a ScopeModule
 * around a SupervisorJob that onCleared cancels.
 */
package com.zalmefen.designSystem.test.pages.fragment.main.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import di.ComponentProvider
import di.PageComponent
import di.ScopeModule
import kotlinx.coroutines.SupervisorJob

class TestFragmentViewModel : ViewModel() {

    private val scope = SupervisorJob()

    /**
     * Built on the first read of component, so AppComponent.instance must be available by then.
     */
    private val componentLazy = lazy {
        createComponent()
    }

    private fun createComponent(): PageComponent {
        return ComponentProvider.factory().create(
            AppComponent.instance.get(),
            ScopeModule(scope)
        )
    }

    val component: PageComponent by componentLazy

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
