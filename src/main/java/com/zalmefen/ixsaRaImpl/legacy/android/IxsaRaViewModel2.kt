package com.zalmefen.ixsaRaImpl.legacy.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.AppComponentHolder
import com.zalmefen.ixsaRa.IxsaRaRequest
import ixsara.di.IxsaRaComponent
import ixsara.di.IxsaRaComponents
import ixsara.di.IxsaRaModule
import kotlinx.coroutines.SupervisorJob

class IxsaRaViewModel2(
    initInfo: IxsaRaRequest,
) : ViewModel() {
    // Parent job for the component's work; cancelled when the view model is cleared.
    private val coroutineScope = SupervisorJob()

    /**
     * Built once per view model, so the component and its state survive configuration changes
     * until the view model is cleared.
     */
    private val component = IxsaRaComponents
        .newFactory()
        .create(
            initInfo = initInfo,
            dependencies = AppComponentHolder.component(),
            legacyDependencies = AppComponentHolder.component(),
            module = IxsaRaModule(coroutineScope)
        )

    fun getComponent(): IxsaRaComponent = component

    override fun onCleared() {
        // Cancelling the parent job also cancels the work started under it in
        // IxsaRaModule, so none of it outlives the wizard.
        coroutineScope.cancel()
    }

    companion object IxsaRaViewModelCompanion {
        /**
         * A factory is needed because the view model takes a constructor argument.
         */
        fun createFactory(request: IxsaRaRequest) : ViewModelProvider.Factory {
            return IxsaRaViewModelFactory(request)
        }

        private class IxsaRaViewModelFactory(
            private val request: IxsaRaRequest
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return IxsaRaViewModel2(request) as T
            }
        }
    }
}
