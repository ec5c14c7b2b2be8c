package connectiondi

import com.zalmefen.authImpl.authentication.presentation.EmptyLifecycleObserver
import com.zalmefen.insuranceImpl.connection.android.InsuranceConnectionFragment
import presentation.observer.ScreenLifecycle

/**
 * The connection screen shows no state of its own (close and next only), so its presenter reacts
 * to neither start nor stop.
 */
class ConnectionPresenterFactory {
    fun create(fragment: InsuranceConnectionFragment): ScreenLifecycle = EmptyLifecycleObserver()
}
