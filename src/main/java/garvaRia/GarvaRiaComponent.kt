package garvaRia

import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaFragment
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory
import app.di2.AppComponent

interface GarvaRiaComponent {

    // This component provide us GarvaRiaPresenterFactory instance, which can be used to
    // create GarvaRiaPresenter instance itself within DI-scope
    fun getController(): GarvaRiaPresenterFactory

    /**
     * Sets the fragment's injected members from this component's graph.
     */
    fun inject(targetFragment: GarvaRiaFragment)

    /**
     * Takes the app graph and the module; the module supplies the Job and the request.
     */
    interface GarvaRiaComponentFactory {
        fun create(
            dependencies: AppComponent,
            module: GarvaRiaModule
        ): GarvaRiaComponent
    }
}
