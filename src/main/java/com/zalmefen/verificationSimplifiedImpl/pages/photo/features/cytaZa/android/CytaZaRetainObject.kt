/*
 * Keeps the feature's DI component in a ViewModel so it outlives configuration changes of the
 * owning fragment. The component is built once, on first access, from the verification component,
 * with a module that holds a SupervisorJob, and that job is cancelled when the ViewModel is
 * cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

import cytaZaDi.CytaZaComponent
import cytaZaDi.CytaZaModule

import di.VerificationComponent

class CytaZaRetainObject(
    private val verificationComponent: VerificationComponent
) : ViewModel() {
    companion object {
        fun createFactory(verificationComponent: VerificationComponent): ViewModelProvider.Factory =
            RetainObjectFactory(verificationComponent)
    }

    /**
     * With a SupervisorJob, one failing child does not cancel its siblings or the job itself.
     */
    private val scope: CompletableJob = SupervisorJob()
    /**
     * A Kotlin lazy is synchronized by default, so concurrent first calls to getComponent still
     * build only one component.
     */
    private val componentLazy = lazy {
        verificationComponent.cytaZaComponentFactory().create(CytaZaModule(scope))
    }
    override fun onCleared() {
        // Cancels every coroutine under this job once the owner is gone for good, not on rotation.
        scope.cancel()
        super.onCleared()
    }

    fun getComponent(): CytaZaComponent = componentLazy.value

    private class RetainObjectFactory(private val verificationComponent: VerificationComponent) : ViewModelProvider.Factory {
        /**
         * Always builds this class whatever modelClass asks for, so it only suits requests for
         * CytaZaRetainObject.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CytaZaRetainObject(verificationComponent) as T
    }
}
