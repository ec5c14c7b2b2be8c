package melderia

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android.CaldeVoFragment
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenterFactory

/**
 * Dependency component for CaldeVo
 */
interface CaldeVoComponent {

    /**
     * Inject dependencies into [CaldeVoFragment]
     */
    fun inject(fragment: CaldeVoFragment)

    /**
     * Dependency-Graph builder
     */
    interface ComponentFactory {
        // Each call builds a graph around the given module, which supplies the job and the
        // request.
        fun create(module: CaldeVoModule): CaldeVoComponent
    }

    /**
     * Presenter factory
     */
    val presenter: CaldeVoPresenterFactory
}
