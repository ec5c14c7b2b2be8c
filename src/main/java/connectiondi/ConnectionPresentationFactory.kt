package connectiondi

import app.di2.AppComponent
import com.zalmefen.authImpl.authentication.presentation.SilentUpdater
import com.zalmefen.insuranceImpl.connection.android.InsuranceConnectionFragment
import com.zalmefen.insuranceImpl.connection.android.InsuranceConnectionFragmentInjector
import insurance.controller.InsuranceController
import kotlinx.coroutines.Job

/**
 * Builds the insurance connection screen's graph from the root graph: one controller a screen,
 * its coroutines under the view model's job.
 */
class ConnectionPresentationFactory private constructor() {

    fun createPresenter(job: Job, dependencies: AppComponent): ConnectionPresentation =
        ConnectionPresentation(job, dependencies)

    class ConnectionPresentation(job: Job, dependencies: AppComponent) {
        private val controller = InsuranceController(
            dependencies.osInfo + job,
            SilentUpdater(),
            dependencies.baseControllerDependencies,
        )
        private val presenterFactory = ConnectionPresenterFactory()

        /** Injects the fragment's controller and presenter factory. */
        fun attach(fragment: InsuranceConnectionFragment) {
            InsuranceConnectionFragmentInjector.injectPresenter(fragment, controller)
            InsuranceConnectionFragmentInjector.injectController(fragment, presenterFactory)
        }
    }

    companion object {
        private val instance = ConnectionPresentationFactory()

        fun get(): ConnectionPresentationFactory = instance
    }
}
