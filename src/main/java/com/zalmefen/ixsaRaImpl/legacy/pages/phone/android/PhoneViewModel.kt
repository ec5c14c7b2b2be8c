/*
 * Keeps the phone screen's Dagger component alive while the fragment is recreated. The component
 * is built once from the request, the app component and a module that holds a SupervisorJob, and
 * that job is cancelled in onCleared.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest
import di.AppComponentHolder
import ixsara.phone.di.PhoneComponent
import ixsara.phone.di.DaggerPhoneComponent
import ixsara.phone.di.PhoneModule
import kotlinx.coroutines.SupervisorJob

internal class PhoneViewModel(initInfo: PhoneScreenRequest) : ViewModel() {

    /**
     * A failed child under SupervisorJob does not cancel its siblings; cancelling the job on clear
     * stops all of them.
     */
    private val scope = SupervisorJob()
    val component: PhoneComponent = DaggerPhoneComponent
        .factory()
        .create(initInfo, AppComponentHolder.component(), PhoneModule(scope))

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        fun factory(mainPageInfo: PhoneScreenRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PhoneViewModel(mainPageInfo) as T
                }
            }
        }
    }
}
