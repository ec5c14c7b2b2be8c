/*
 * Holds the card-info DI component, built from the parent tariffs component with a Job passed into
 * its ScopeModule; clearing the view model cancels that job.
 */
package com.zalmefen.tariffsImpl.pages.cardInfo.android

import androidx.lifecycle.ViewModel
import cardinfo.ScopeModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import tariffs.di.TariffsComponent

internal class BoundCardInfoViewModel(
    parentComponent: TariffsComponent,
) : ViewModel() {
    private val scope: CompletableJob = Job()
    val component = parentComponent.boundCardInfoComponent(ScopeModule(scope))

    override fun onCleared() {
        scope.cancel()
    }
}
