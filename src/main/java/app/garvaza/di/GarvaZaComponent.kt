/*
 * Dependency graph entry for the GarvaZa screen, exposing its presenter factory and injecting its
 * fragment.
 */
package app.garvaza.di

import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragment
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenterFactory

internal interface GarvaZaComponent {
    val presenterFactory: GarvaZaPresenterFactory

    fun inject(fragment: GarvaZaFragment)
}
