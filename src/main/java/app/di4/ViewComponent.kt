package app.di4

import app.enternumber.di.EnterNumberComponent
import dependencies.FeatureDependencies
import presentation.TestComponentViewModel
import repository.ViewRepositoryComponent
import testdata.IncrementComponent

interface ViewComponent {

    fun getRepositoryComponent(): ViewRepositoryComponent.Factory

    fun getViewModelComponent(): EnterNumberComponent.Factory

    fun getNavigationComponent(): IncrementComponent.Factory

    /**
     * Unlike AppComponent, this component also accepts a TestComponentViewModel to inject into.
     */
    fun inject(viewModel: TestComponentViewModel)

    interface Factory {

        fun create(
            featureModule: FeatureModule,
            dependencies: FeatureDependencies
        ): ViewComponent
    }
}
