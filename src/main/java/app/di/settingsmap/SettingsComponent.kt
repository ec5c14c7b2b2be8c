package app.di.settingsmap

import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragment
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenterFactory

/**
 * The filter's map page graph, a child of TaskFilterComponent.
 */
internal interface SettingsComponent {

    val presenterFactory: MapSettingsPresenterFactory

    fun inject(fragment: SettingsMapFragment)
}
