/*
 * Dagger component for the address editing screen. Its factory takes AppComponent, which supplies
 * whatever the module does not provide, plus a caller-built EditTaskAddressModule carrying the job
 * and request. It then exposes the presenter factory and injects the fragment.
 */
package editTask.addressSuggestions

import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressFragment
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory
import dagger.Component
import app.di2.AppComponent

@Component(
    dependencies = [AppComponent::class],
    modules = [
        EditTaskAddressModule::class
    ]
)
interface EditTaskAddressComponent {
    @Component.Factory
    interface Factory {
        fun create(
            appDependencies: AppComponent,
            module: EditTaskAddressModule
        ): EditTaskAddressComponent
    }

    fun presenter(): EditTaskAddressPresenterFactory

    fun inject(fragment: EditTaskAddressFragment)
}
