/*
 * Dependency component for the wheels page. It injects into a WheelsFragment and exposes a
 * presenter factory. Its nested Factory builds it from an AppComponent and a WheelsModule.
 */
package wheels

import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsFragment
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsPresenterFactory
import app.di2.AppComponent

interface WheelsComponent {
    fun bind(fragment: WheelsFragment)

    fun getPresentationController(): WheelsPresenterFactory

    interface Factory {
        fun create(dependencies: AppComponent, module: WheelsModule): WheelsComponent
    }
}
