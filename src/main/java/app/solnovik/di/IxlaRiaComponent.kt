/*
 * Declares a component created by its Factory from an IxlaRiaModule and AppComponent. It exposes
 * the presenter factory and a selection router factory, and injects IxlaRiaFragment.
 */
package app.solnovik.di

import app.di2.AppComponent
import ixlaRia.ZendaLixPresenterFactory
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaFragment
import melvoVia.ZendaLixSelectionComponent

interface IxlaRiaComponent {

    val controllerFactory: ZendaLixPresenterFactory
    val routerFactory: ZendaLixSelectionComponent.Factory

    fun inject(fragment: IxlaRiaFragment)

    interface Factory {
        fun create(
            module: IxlaRiaModule,
            appDependencies: AppComponent
        ): IxlaRiaComponent
    }
}
