/*
 * Keeps a ZenreRia settings component for as long as this ViewModel lives. The component is built
 * from the app component and a module holding the ViewModel's own job, and that job is cancelled
 * when the ViewModel is cleared.
 */
package auth.additionalinfo.viewmodel

import androidx.lifecycle.ViewModel
import app.di.providers.DaggerZenreRiaComponent
import app.di.providers.ZenreRiaSettingsComponent
import app.di.providers.ZenreRiaSettingsModule
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

class AdditionalInfoSignUpViewModel : ViewModel() {
    /**
     * A SupervisorJob, so one failing child does not cancel its siblings; onCleared cancels it
     * together with every child.
     */
    private val scopeJob = SupervisorJob()
    val component: ZenreRiaSettingsComponent = DaggerZenreRiaComponent.builder()
        .setModule(ZenreRiaSettingsModule(scopeJob))
        .setDependencies(AppComponent.get())
        .build()

    override fun onCleared() {
        scopeJob.cancel()
    }
}
