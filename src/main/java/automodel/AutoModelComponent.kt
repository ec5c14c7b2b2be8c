package automodel

import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelFragment
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory
import dagger.Component
import app.di2.AppComponent

/**
 * DataLocker, RepositoryDelegate, GetAutoModels, the dispatcher and ResourceProvider must be
 * exposed by AppComponent, since AutoModelModule does not provide them.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [
        AutoModelModule::class
    ]
)
interface AutoModelComponent {
    @Component.Factory
    interface Factory {
        /**
         * The module passed in carries the Job and request for one screen and is supplied as
         * the component's module.
         */
        fun create(
            dependencies: AppComponent,
            module: AutoModelModule
        ): AutoModelComponent
    }

    /**
     * Each call builds a new factory with a new reducer.
     */
    fun presenter(): AutoModelPresenterFactory

    fun inject(fragment: AutoModelFragment)
}
