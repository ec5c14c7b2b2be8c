/*
 * Declares the find-city graph: its factory takes the app component, FcmDependencies and a
 * FindCityModule. The result hands out the presenter factory or injects a FindCityFragment.
 */
package app.findcity.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.findCityImpl.android.FindCityFragment
import com.zalmefen.findCityImpl.presentation.FindCityPresenterFactory

interface FindCityComponent {

    fun getPresenter(): FindCityPresenterFactory

    fun inject(fragment: FindCityFragment)

    interface FindCityComponentFactory {

        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: FindCityModule
        ): FindCityComponent
    }
}
