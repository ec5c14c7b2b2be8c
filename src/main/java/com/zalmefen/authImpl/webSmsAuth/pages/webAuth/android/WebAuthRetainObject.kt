/*
 * Holds the web-auth page's dependency component in an Android ViewModel so it survives
 * configuration changes. newFactory gives ViewModelProvider a factory that builds this object from
 * the parent component. The component is made lazily with this object's job in its module, and
 * that job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2
import webauthdi.ComponentModule
import webauthdi.WebAuthComponent
import websmsauthdi.ParentComponent

internal class WebAuthRetainObject(
    private val parentComponent: ParentComponent
) : ViewModel() {
    /**
     * Each instance gets its own job, so components from separate ViewModels do not share
     * cancellation.
     */
    private val scope: CompletableJob = O0_2.b()

    val component: WebAuthComponent by lazy {
        parentComponent.webAuthComponentFactory().create(ComponentModule(scope))
    }

    // Stops all work started in the component's scope
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun newFactory(parentComponent: ParentComponent): ViewModelProvider.Factory =
            ModelFactory(parentComponent)

        private class ModelFactory(
            private val parentComponent: ParentComponent
        ) : ViewModelProvider.Factory {
            // modelClass is not checked, and this class is returned for every request.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WebAuthRetainObject(parentComponent) as T
        }
    }
}
