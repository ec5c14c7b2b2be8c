/*
 * Declares a component with the same factory shape as AppComponent but different subcomponent
 * factories. It also has an inject method taking a TestViewModel.
 */
package app.di4

import app.enternumber.di.EnterNumberComponent
import app.di2.RepositoryDependencies as FeatureDependencies
import viewmodel.TestViewModel
import repository.ViewRepositoryComponent
import testdata.IncrementComponent

interface ViewComponent {

    fun getRepositoryComponent(): ViewRepositoryComponent.Factory

    fun getViewModelComponent(): EnterNumberComponent.Factory

    fun getNavigationComponent(): IncrementComponent.Factory

    /**
     * Unlike AppComponent, this component also accepts the host screen's TestViewModel to inject into.
     */
    fun inject(viewModel: TestViewModel)

    interface Factory {

        // Takes the same two arguments as AppComponent.Factory.create, so one FeatureModule and
        // dependencies pair can build either component.
        fun create(
            featureModule: FeatureModule,
            dependencies: FeatureDependencies
        ): ViewComponent
    }
}
