/*
 * Keeps a wizard step's Dagger component alive for as long as this ViewModel lives. The factory
 * passes the step request in, and the component is built from it plus the app-wide component. The
 * step module gets a supervisor job, which onCleared cancels when the ViewModel goes away.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.AppComponentHolder
import app.wizard.di.DaggerWizardStepComponent
import app.wizard.di.IxsaRaStepComponent
import app.wizard.di.IxsaRaStepModule
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class IxsaRaViewModel2(
  initInfo: IxsaRaStepRequest,
) : ViewModel() {
  companion object {
    fun createFactory(
      initInfo: IxsaRaStepRequest,
    ): ViewModelProvider.Factory = object: ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
        IxsaRaViewModel2(initInfo) as T
    }
  }
  /**
   * A SupervisorJob, so one failing child does not cancel its siblings; the module also receives
   * the request's hasOffers flag.
   */
  private val scope: CompletableJob = SupervisorJob()
  val store: IxsaRaStepComponent = DaggerWizardStepComponent.factory().create(
    initInfo = initInfo,
    dependencies = AppComponentHolder.component(),
    legacyDependencies = AppComponentHolder.component(),
    module = IxsaRaStepModule(scope, initInfo.hasOffers)
  )

  override fun onCleared() {
    scope.cancel()
  }
}
