/*
 * Keeps the creator info page's dependency component alive across configuration changes. The
 * component is built once per ViewModel from the app component, the FCM dependencies and a module
 * holding the code and a job. onCleared cancels that job, which ends the work tied to it once the
 * fragment is gone for good.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.changecard.ChangeCardForCreatorInfoComponent
import app.changecard.ChangeCardForCreatorInfoModule
import app.changecard.DaggerChangeCardInfoComponent
import app.di2.AppComponent
import app.di2.FcmDependencies
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class ChangeCardForCreatorInfoViewModel(private val taskId: Long?, code: String) : ViewModel() {

    /**
     * As a SupervisorJob, a failing child does not cancel its sibling children.
     */
    private val scope: CompletableJob = SupervisorJob()
    private val interactor = ChangeCardForCreatorInfoModule(code, scope)
    private val component: ChangeCardForCreatorInfoComponent = DaggerChangeCardInfoComponent.factory()
            .create(AppComponent.get(), FcmDependencies.factory(), interactor)

    fun getComponent() = component

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * The parameters come in the order (code, taskId), the reverse of the constructor's, and
         * the factory swaps them back when it calls the constructor.
         */
        fun createFactory(code: String, taskId: Long?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ChangeCardForCreatorInfoViewModel(taskId, code) as T
                }
            }
        }
    }
}
