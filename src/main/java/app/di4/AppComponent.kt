/*
 * Declares a component interface that exposes three subcomponent factories and is built through
 * its nested Factory from a FeatureModule and FeatureDependencies.
 */
package app.di4

import app.enternumber.di.EnterNumber2Component
import app.di2.RepositoryDependencies as FeatureDependencies
import app.injection.DialogsComponent
import testdata.TestDataComponent

interface AppComponent {

    fun getRepositoryComponent(): DialogsComponent.Factory

    fun getViewModelComponent(): EnterNumber2Component.Factory

    fun getNavigationComponent(): TestDataComponent.Factory

    interface Factory {

        fun create(
            featureModule: FeatureModule,
            dependencies: FeatureDependencies
        ): AppComponent
    }
}
