/*
 * Declares the arbitration graph, built from the app component and an ObraLiaModule. It only
 * injects a GarleVelArbitrationFragment and exposes no presenter getter.
 */
package obralia.di

import app.di2.AppComponent
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationFragment

interface GarleVelArbitrationComponent {

    fun inject(fragment: GarleVelArbitrationFragment)

    interface GarleVelArbitrationComponentFactory {

        fun create(
            appDependencies: AppComponent,
            module: ObraLiaModule
        ): GarleVelArbitrationComponent
    }
}
