/*
 * Keeps a ThreeDsComponent alive across configuration changes. It builds the component from the
 * parent TariffsComponent using a module holding the payment URLs, the order id and a
 * SupervisorJob, and cancels that job when the ViewModel is cleared.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.android

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.SupervisorJob
import tariffs.di.TariffsComponent
import app.threeds.ThreeDsComponent
import app.threeds.ThreeDsModule

internal class ThreeDsViewModel(
    parentComponent: TariffsComponent,
    actionUrl: String?,
    params: String?,
    successUrl: String?,
    failUrl: String?,
    orderId: Long
) : ViewModel() {

    private val scope = SupervisorJob()
    /**
     * All four strings must be non-null; a null one throws while the ViewModel is built.
     */
    val presenter: ThreeDsComponent = parentComponent.threeDsComponent(
            ThreeDsModule(
                scope,
                actionUrl!!,
                params!!,
                successUrl!!,
                failUrl!!,
                orderId
            )
    )

    override fun onCleared() {
        // Runs once when the owner is finally destroyed and cancels the job handed to
        // ThreeDsModule.
        scope.cancel()
    }
}
