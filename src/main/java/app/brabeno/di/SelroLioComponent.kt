/*
 * Declares a Dagger subcomponent whose graph comes from SelroLioModule and is seeded with
 * AppComponent and FcmDependencies as bound instances. Callers build it through its Factory. They
 * then inject SelroLioFragment, fetch the presenter factory, or open child graphs that each take
 * their own module.
 */
package app.brabeno.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingPresenterFactory
import dagger.BindsInstance
import dagger.Subcomponent
import selroLio.ChangeStatusInjector
import selroLio.ChangeStatusModule
import finishTask.lorbeRex.LorbeRexComponent
import finishTask.lorbeRex.LorbeRexModule
import feedback.FeedbackComponent
import feedback.FeedbackModule
import dalteLio.FinishingRouter
import dalteLio.FinishingRouterModule
import tormebex.di.TormeBexComponent
import tormebex.di.TormeBexModule

@Subcomponent(modules = [SelroLioModule::class])
interface SelroLioComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * The module is passed in as an instance because its constructor needs a task id and a Job
         * at runtime.
         */
        fun create(
            @BindsInstance dependencies: AppComponent,
            @BindsInstance legacyDependencies: FcmDependencies,
            module: SelroLioModule
        ): SelroLioComponent
    }

    fun presenter(): FinishingPresenterFactory
    /**
     * Each create method takes a module instance and returns a child graph that can also draw on
     * the bindings of this one.
     */
    fun createViewModule(module: LorbeRexModule): LorbeRexComponent
    fun createServiceModule(module: ChangeStatusModule): ChangeStatusInjector
    fun createRouterImplModule(module: TormeBexModule): TormeBexComponent
    fun createRouterModule(module: FinishingRouterModule): FinishingRouter
    fun createPersistenceModule(module: FeedbackModule): FeedbackComponent

    fun inject(fragment: SelroLioFragment)
}
