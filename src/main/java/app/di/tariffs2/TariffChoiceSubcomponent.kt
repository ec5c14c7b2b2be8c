/*
 * Declares the tariff choice graph's entry points: injecting the fragment and exposing its
 * presenter factory.
 */
package app.di.tariffs2

import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment
import com.zalmefen.tariffsImpl.pages.tariffChoice.presentation.TariffChoicePresenterFactory

internal interface TariffChoiceSubcomponent {

    fun inject(fragment: TariffChoiceFragment)

    val presenter: TariffChoicePresenterFactory
}
