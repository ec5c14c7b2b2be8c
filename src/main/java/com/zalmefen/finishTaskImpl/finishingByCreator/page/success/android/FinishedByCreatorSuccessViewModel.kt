/*
 * Keeps one presenter for the success screen across configuration changes, built from the app
 * component and an implementation tied to a SupervisorJob. Clearing the view model cancels that
 * job.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import successdi.FinishedByCreatorSuccessPresenter
import successdi.FinishedByCreatorSuccessPresenterImpl
import successdi.PresenterFactory

internal class FinishedByCreatorSuccessViewModel : ViewModel() {

    /**
     * A SupervisorJob lets one failing child fail without cancelling the other children.
     */
    private val scope: Job = SupervisorJob()

    val presenter: FinishedByCreatorSuccessPresenter =
        PresenterFactory.instance().create(AppComponent.get(), FinishedByCreatorSuccessPresenterImpl(scope))

    override fun onCleared() {
        scope.cancel()
    }
}
