/*
 * Defines the DranoFen fragment's component, created by its nested factory from the app component
 * and a DranoFenModule, exposing injection and the presenter factory.
 */
package app.mirotor.di

import app.di2.AppComponent
import com.zalmefen.taskCardImpl.features.dranoFen.android.DranoFenFragment
import com.zalmefen.taskCardImpl.features.dranoFen.presentation.DranoFenPresenterFactory

interface DranoFenComponent {
    interface DranoFenComponentFactory {
        fun create(
            dependencies: AppComponent,
            module: DranoFenModule
        ): DranoFenComponent
    }

    fun inject(fragment: DranoFenFragment)
    fun getPresenterFactory(): DranoFenPresenterFactory
}
