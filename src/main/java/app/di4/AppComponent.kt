package app.di4

import app.enternumber.di.EnterNumber2Component
import dependencies.FeatureDependencies
import repository.AppRepositoryComponent
import testdata.TestDataComponent

interface AppComponent {

    fun getRepositoryComponent(): AppRepositoryComponent.Factory

    fun getViewModelComponent(): EnterNumber2Component.Factory

    fun getNavigationComponent(): TestDataComponent.Factory

    interface Factory {

        /**
         * Builds the component from a feature module and outside dependencies; subcomponent
         * factories come from the result.
         */
        fun create(
            featureModule: FeatureModule,
            dependencies: FeatureDependencies
        ): AppComponent
    }
}
