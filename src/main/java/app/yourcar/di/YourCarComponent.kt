/*
 * Dependency graph for the screen of YourCarFragment, created by Factory from AppComponent and a
 * YourCarModule; it hands out the presenter factory and injects the fragment.
 */
package app.yourcar.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarFragment
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarPresenterFactory

interface YourCarComponent {
    interface Factory {
        fun create(
            dependencies: AppComponent,
            module: YourCarModule
        ): YourCarComponent
    }

    fun getPresenterFactory(): YourCarPresenterFactory

    fun inject(fragment: YourCarFragment)
}
