/*
 * Component contract for the IxsaRa screen: its factory builds it from the request, the app and
 * Fcm dependencies and a module, and it then injects the fragment and returns a ControllerFactory.
 */
package ixsara.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment

interface IxsaRaComponent {
    interface ComponentFactory {
        fun create(
                initInfo: IxsaRaRequest,
                dependencies: AppComponent,
                legacyDependencies: FcmDependencies,
                module: IxsaRaModule
        ): IxsaRaComponent
    }

    fun inject(fragment: IxsaRaFragment)

    fun getRouter(): ControllerFactory
}
