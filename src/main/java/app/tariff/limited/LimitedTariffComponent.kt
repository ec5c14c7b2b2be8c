/*
 * Exposes the limited tariff screen's presenter factory and a hook for injecting dependencies into
 * its fragment.
 */
package app.tariff.limited

import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragment
import com.zalmefen.tariffsImpl.pages.limitedTariff.presentation.LimitedTariffPresenterFactory

internal interface LimitedTariffComponent {
    fun presenterFactory(): LimitedTariffPresenterFactory
    fun bindFragment(fragment: LimitedTariffFragment)
}
