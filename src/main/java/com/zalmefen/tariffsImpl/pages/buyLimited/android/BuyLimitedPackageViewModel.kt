/*
 * Keeps the buy-limited-package component alive across configuration changes, building it from the
 * parent TariffsComponent with a module that receives a SupervisorJob. When the ViewModel is
 * cleared the job is cancelled, which ends work started under it through the module.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.SupervisorJob
import tariffs.buylimited.BuyLimitedPackageComponent
import tariffs.buylimited.BuyLimitedPackageModule
import tariffs.di.TariffsComponent

internal class BuyLimitedPackageViewModel(parentComponent: TariffsComponent) : ViewModel() {
    private val scope = SupervisorJob()
    val content: BuyLimitedPackageComponent =
        parentComponent.buyLimitedPackageComponent(BuyLimitedPackageModule(scope))

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        fun createFactory(parentComponent: TariffsComponent) =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    BuyLimitedPackageViewModel(parentComponent) as T
            }
    }
}
