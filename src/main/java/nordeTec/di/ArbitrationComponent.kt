/*
 * Dagger component that injects the arbitration fragment using AppComponent's bindings and
 * ArbitrationModule.
 */
package nordeTec.di

import app.di2.AppComponent
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationFragment
import dagger.Component

@Component(
    modules = [ArbitrationModule::class],
    dependencies = [AppComponent::class]
)
interface ArbitrationComponent {
    fun inject(fragment: FinishedByCreatorArbitrationFragment)

    @Component.Factory
    interface ArbitrationComponentFactory {
        // Takes a module instance because the module's constructor needs a coroutine Job.
        fun create(
            dependencies: AppComponent,
            module: ArbitrationModule
        ): ArbitrationComponent
    }
}
