package app.injection2

import app.di2.AppComponent
import app.fragment.injection.MainButtonViewModel

interface MellaRioInjector {

    fun inject(viewModel: MainButtonViewModel)

    /**
     * Built from MellaRioModule together with the app component's dependencies.
     */
    interface MellaRioInjectorFactory {
        fun build(
            module: MellaRioModule,
            dependencies: AppComponent
        ): MellaRioInjector
    }
}
