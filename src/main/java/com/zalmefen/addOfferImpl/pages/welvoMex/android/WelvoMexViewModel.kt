package com.zalmefen.addOfferImpl.pages.welvoMex.android

import androidx.lifecycle.ViewModel
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import app.welvomex.factory.WelvoMexComponent
import app.welvomex.factory.WelvoMexModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps the WelvoMexComponent across configuration changes. Cancelling the SupervisorJob when
 * the ViewModel is cleared ends any work started under it.
 */
class WelvoMexViewModel(parentComponent: AddOfferComponent) : ViewModel() {

    private val scope: CompletableJob = SupervisorJob()

    private val component: WelvoMexComponent =
        parentComponent.welvoMexComponent(WelvoMexModule(scope))

    fun getComponent() = component

    override fun onCleared() {
        scope.cancel()
    }
}
