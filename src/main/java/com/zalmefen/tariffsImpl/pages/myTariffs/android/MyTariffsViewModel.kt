/*
 * Keeps the screen's DI component, and the job passed into its module, alive across configuration
 * changes, and cancels that job when the view model is cleared.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.SupervisorJob
import app.tariffs.di.MyTariffsComponent
import app.tariffs.di.MyTariffsModule
import tariffs.di.TariffsComponent

internal class MyTariffsViewModel : ViewModel {

    constructor(parentComponent: TariffsComponent) : super() {
        // scope is already initialized here, because property initializers run before a secondary
        // constructor's body.
        component = parentComponent.myTariffsComponent(MyTariffsModule(scope))
    }

    private val scope = SupervisorJob()

    private val component: MyTariffsComponent

    fun getComponent(): MyTariffsComponent {
        return component
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
