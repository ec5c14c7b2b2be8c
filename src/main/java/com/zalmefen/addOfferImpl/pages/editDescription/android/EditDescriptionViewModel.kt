/*
 * Keeps the EditDescriptionComponent for the lifetime of the ViewModel. The component is built
 * from the parent AddOfferComponent with a module given a SupervisorJob. That job is cancelled in
 * onCleared.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import branoVan.EditDescriptionComponent
import branoVan.EditDescriptionModule
import kotlinx.coroutines.SupervisorJob

class EditDescriptionViewModel(
    parentComponent: AddOfferComponent,
) : ViewModel() {

    companion object {

        fun createFactory(parentComponent: AddOfferComponent): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Always builds an EditDescriptionViewModel, whatever modelClass is requested.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return EditDescriptionViewModel(parentComponent) as T
                }
            }
        }
    }

    private val scope = SupervisorJob()
    private val component: EditDescriptionComponent =
        parentComponent.editDescriptionComponent(EditDescriptionModule(scope))
    fun getComponent(): EditDescriptionComponent = component

    override fun onCleared() {
        // Cancelling the job passed into the module ends the work tied to it when the ViewModel is
        // cleared.
        scope.cancel()
    }
}
