/*
 * Contract for the MellaRio screen's component: its Factory takes the app component and a
 * MellaRioModule, and the built component injects the fragment and exposes the presenter factory.
 */
package app.balance.di

import app.di2.AppComponent
import com.zalmefen.balanceImpl.about.android.MellaRioFragment

interface MellaRioComponent {
    val presenterFactory: MellaRioScreenPresenterFactory

    fun inject(fragment: MellaRioFragment)

    interface Factory {
        fun create(
            appComponent: AppComponent,
            mellaRioModule: MellaRioModule
        ): MellaRioComponent
    }
}
