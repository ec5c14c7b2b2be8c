/*
 * Keeps the main screen's subcomponent across configuration changes. The subcomponent is built on
 * first access from the parent ScreenComponent's router, with a module that receives this model's
 * SupervisorJob. That job is cancelled when the model is cleared.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.SupervisorJob
import citizenshipmain.MainSubcomponent
import app.di6.ScreenComponent

internal class MainViewModel(
    private val parentComponent: ScreenComponent,
) : ViewModel() {
    /**
     * Passed into the subcomponent module; cancelling it in onCleared ends work tied to it.
     */
    private val scope = SupervisorJob()
    private val lazyComponent by lazyNone { createComponent() }

    val component: MainSubcomponent
        get() = lazyComponent

    private fun createComponent(): MainSubcomponent =
        parentComponent.router.create(MainSubcomponent.Module(scope))

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun create(parentComponent: ScreenComponent): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored and a MainViewModel is always returned, so this factory
                // must only be asked for MainViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(parentComponent) as T
            }
    }
}
