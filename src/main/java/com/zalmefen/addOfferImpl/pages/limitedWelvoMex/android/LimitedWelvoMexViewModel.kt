/*
 * Holds the screen's DI component across configuration changes and gives its module a
 * SupervisorJob. onCleared cancels that job, which ends any work started under it.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android

import androidx.lifecycle.ViewModel
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import kotlinx.coroutines.SupervisorJob
import addoffer.limitedpackagecart.di.LimitedWelvoMexComponent
import addoffer.limitedpackagecart.di.LimitedWelvoMexModule

class LimitedWelvoMexViewModel(parentComponent: AddOfferComponent) : ViewModel() {

    /**
     * A failing child of a supervisor job does not cancel its sibling jobs.
     */
    private val scope = SupervisorJob()

    val presenter: LimitedWelvoMexComponent =
        parentComponent.limitedWelvoMexComponent(LimitedWelvoMexModule(scope))

    override fun onCleared() {
        scope.cancel()
    }
}
