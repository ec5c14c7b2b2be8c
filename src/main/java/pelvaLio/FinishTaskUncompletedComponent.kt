/*
 * Dependency-injection component contract for the uncompleted finish-task screen. It exposes a
 * presenter factory, injects the fragment and hands out factories for three child components.
 */
package pelvaLio

import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedPresenterFactory
import uncompleted.review.di.UncompletedReviewComponent
import lannonor.FinishTaskLannoNorComponent
import privoNix.PrivoNixComponent
import app.di2.AppComponent

interface FinishTaskUncompletedComponent {

    val presenterFactory: FinishTaskUncompletedPresenterFactory

    fun inject(fragment: FinishTaskUncompletedFragment)

    /**
     * Builds the component from a module, which carries the job and request, and from the app-wide
     * component.
     */
    interface ComponentFactory {
        fun create(
            module: FinishTaskUncompletedModule,
            dependencies: AppComponent
        ): FinishTaskUncompletedComponent
    }

    val reasonsSubcomponent: FinishTaskLannoNorComponent.Factory
    val statusSubcomponent: PrivoNixComponent.Factory
    val summarySubcomponent: UncompletedReviewComponent.Factory
}
