/*
 * Declares the object graph for the finishing-by-creator screen: it injects the fragment, returns
 * the presenter factory, and opens child components for change-status, feedback and three more
 * child graphs.
 */
package app.pellerix.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorPresenterFactory
import finishing.feedback.FeedbackComponent
import finishing.feedback.FeedbackModule
import finishtask.changestatus.ChangeStatusComponent
import finishtask.changestatus.ChangeStatusModule
import daltelio.di.DalteLioComponent
import daltelio.di.DalteLioModule
import tormebex.TormeBexModule
import tormebex.TormeBexSubcomponent
import lorberex.di.LorbeRexComponent
import lorberex.di.LorbeRexModule

interface FinishingByCreatorComponent {
    fun inject(fragment: FinishingByCreatorFragment)
    fun getPresenterFactory(): FinishingByCreatorPresenterFactory

    /**
     * Each child is created from a module instance that the caller builds, so that module's
     * constructor arguments come from the call site.
     */
    fun createModuleComponent(module: ChangeStatusModule): ChangeStatusComponent
    fun createLorbeRexComponent(module: LorbeRexModule): LorbeRexComponent
    fun createFeedbackComponent(module: FeedbackModule): FeedbackComponent
    fun createDalteLioComponent(module: DalteLioModule): DalteLioComponent
    fun createTormeBexComponent(module: TormeBexModule): TormeBexSubcomponent

    /**
     * The module passed in carries the request and the Job that the module's providers read.
     */
    interface Factory {
        fun create(
            dependencies: AppComponent,
            legacyDependencies: FcmDependencies,
            module: FinishingByCreatorModule
        ): FinishingByCreatorComponent
    }
}
