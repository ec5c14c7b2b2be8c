package com.zalmefen.tariffsImpl.pages.bindNewCard.android

import androidx.lifecycle.ViewModel
import dordemex.BindNewCardComponent
import dordemex.BindNewCardModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.p2_2
import tariffs.di.TariffsComponent

class BindNewCardViewModel(
    parentComponent: TariffsComponent,
) : ViewModel() {
    /**
     * Passed to the component's module. Cancelling it in onCleared cancels child jobs once the
     * screen is finally discarded.
     */
    private val scope: CompletableJob = p2_2.b()
    val component: BindNewCardComponent =
        parentComponent.createBindNewCardComponent(BindNewCardModule(scope))

    override fun onCleared() {
        scope.cancel()
    }
}
