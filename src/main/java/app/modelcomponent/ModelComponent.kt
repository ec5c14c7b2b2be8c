/*
 * Dagger-style component contract that injects a CytaZaViewModel and is built from ModelModule
 * plus AppComponent.
 */
package app.modelcomponent

import app.di2.AppComponent
import app.cytaZa.CytaZaViewModel

interface ModelComponent {

    fun inject(viewModel: CytaZaViewModel)

    interface ModelComponentFactory {
        fun create(module: ModelModule, dependencies: AppComponent): ModelComponent
    }
}
