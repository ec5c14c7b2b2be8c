/*
 * Keeps the bind-new-card DI component alive across configuration changes. It builds the component
 * from the parent TariffsComponent with a module that receives a SupervisorJob. onCleared cancels
 * that job when the ViewModel is discarded.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.android

import androidx.lifecycle.ViewModel
import dordemex.BindNewCardComponent
import dordemex.BindNewCardModule
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import tariffs.di.TariffsComponent

internal class BindNewCardViewModel(
    parentComponent: TariffsComponent,
) : ViewModel() {
    private val scope: CompletableJob = SupervisorJob()
    val component: BindNewCardComponent =
        parentComponent.bindNewCardComponent(BindNewCardModule(scope))

    override fun onCleared() {
        scope.cancel()
    }
}
