/*
 * Dagger builds this component from AppComponent's bindings plus LanriTroModule, and it can only
 * be created through the nested factory.
 */
package app.lanritro.di

import app.di2.AppComponent
import com.zalmefen.lanriTroImpl.android.LanriTroFragment
import com.zalmefen.lanriTroImpl.presentation.LanriTroPresenterFactory
import dagger.Component

/**
 * Component which injects the [LanriTroFragment] and provides the [LanriTroPresenterFactory].
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [LanriTroModule::class]
)
interface LanriTroComponent2 {
    fun getPresentationComponent(): LanriTroPresenterFactory
    fun inject(fragment: LanriTroFragment)

    @Component.Factory
    interface LanriTroComponentFactory {
        // The module is passed in as an instance because its constructor needs a Job and a
        // request, which Dagger cannot supply itself.
        fun create(
            dependencies: AppComponent,
            module: LanriTroModule
        ): LanriTroComponent2
    }
}
