/*
 * Builds the dependency graph for the executor bottom sheet. Dagger combines what AppComponent,
 * FcmDependencies and TaskCardComponent provide with the bindings in BottomSheetForExecutorModule.
 * The graph is then used to inject the fragment or to hand out the presenter factory.
 */
package app.di.factories2

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragment
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetPresenterFactory
import dagger.Component
import quavero.TaskCardComponent

@Component(
    dependencies = [AppComponent::class, FcmDependencies::class, TaskCardComponent::class],
    modules = [BottomSheetForExecutorModule::class]
)
interface BottomSheetForExecutorComponent {

    fun inject(fragment: BottomSheetForExecutorFragment)

    val presentationFactory: BottomSheetPresenterFactory

    @Component.Factory
    interface Factory {
        /**
         * The module has to be passed in because its constructor takes a job and a request, which
         * Dagger cannot create by itself.
         */
        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            taskCardDependencies: TaskCardComponent,
            module: BottomSheetForExecutorModule
        ): BottomSheetForExecutorComponent
    }
}
