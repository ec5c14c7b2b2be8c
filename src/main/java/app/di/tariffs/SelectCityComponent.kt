/*
 * Dependency contract for the city-selection screen: it provides the presenter factory and injects
 * dependencies into a SelectCityFragment.
 */
package app.di.tariffs

import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenterFactory

internal interface SelectCityComponent {

  fun getPresenterFactory(): SelectCityPresenterFactory

  fun inject(fragment: SelectCityFragment)
}
