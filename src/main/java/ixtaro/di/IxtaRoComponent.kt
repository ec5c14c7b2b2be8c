/*
 * Dagger component that combines IxtaRoModule with the dependencies of AppComponent. Its factory
 * takes both, and it exposes IxtaRoViewModel as a property, which its unscoped provider builds
 * anew on each read.
 */
package ixtaro.di

import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel
import app.di2.AppComponent
import dagger.Component

@Component(
    modules = [IxtaRoModule::class],
    dependencies = [AppComponent::class]
)
internal interface IxtaRoComponent {
    val viewModel: IxtaRoViewModel

    @Component.Factory
    interface IxtaRoComponentFactory {
        fun create(
            module: IxtaRoModule,
            dependencies: AppComponent
        ): IxtaRoComponent
    }

}
