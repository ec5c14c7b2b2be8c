package app.taskaddress.di

import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressFragment
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory
import app.di2.AppComponent
import app.di2.FcmDependencies

interface TaskAddressComponent {

    // This component provide us TaskAddressPresenterFactory instance, which can be used to
    // create TaskAddressPresenter instance itself within DI-scope
    fun getController(): TaskAddressPresenterFactory

    /**
     * Sets the fragment's injected members from this component's graph.
     */
    fun inject(targetFragment: TaskAddressFragment)

    /**
     * Besides the module, this needs the app graph and FcmDependencies to build the component.
     */
    interface TaskAddressComponentFactory {
        fun create(
            module: TaskAddressModule,
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies
        ): TaskAddressComponent
    }
}
