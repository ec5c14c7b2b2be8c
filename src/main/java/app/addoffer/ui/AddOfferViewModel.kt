/*
 * Owns the add-offer DI component for the fragment's ViewModel scope, so it outlives configuration
 * changes. The component is built on first access from the request and a SupervisorJob, and
 * onCleared cancels that job.
 */
package app.addoffer.ui

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.di.AddOfferComponent
import com.zalmefen.addOfferImpl.main.di.DaggerAddOfferComponent
import com.zalmefen.addOfferImpl.main.di.AddOfferModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class AddOfferViewModel(
    request: AddOfferRequest
) : ViewModel() {

    /**
     * As a SupervisorJob, a failing child does not cancel its sibling children.
     */
    private val job: Job = SupervisorJob()

    private val lazyComponent: Lazy<AddOfferComponent> = lazy {
        DaggerAddOfferComponent.factory().create(
            AppComponent.factory(),
            FcmDependencies.factory(),
            AddOfferModule(request, job)
        )
    }

    val component: AddOfferComponent by lazyComponent

    override fun onCleared() {
        // Cancelling here cancels every coroutine whose parent is this job once the ViewModel is
        // cleared.
        job.cancel()
    }
}
